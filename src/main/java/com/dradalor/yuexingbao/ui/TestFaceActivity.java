/*
 * Test screen that compares a face cropped from a photographed ID card front with a second face
 * photo, using a remote face-verify service. onCreate sets up the Baidu OCR access token and the
 * native quality-control model, then wires three buttons. Two of them start camera activities with
 * distinct request codes, and onActivityResult decodes the returned images into idcardFaceBitMap
 * and userFaceBitMap. The compare button runs DownloadTask only when both bitmaps are set, and the
 * reply is shown in a dialog through alertText. onDestroy releases the native model set up in
 * onCreate.
 */
package com.dradalor.yuexingbao.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.baidu.ocr.ui.camera.CameraView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.plugins.opencv.TestOpencvActivity;
import com.dradalor.yuexingbao.utils.FaceMatchHelper;
import com.telrivia.baselibrary.utils.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

public class TestFaceActivity extends AppCompatActivity {
    /**
     * These request codes let onActivityResult tell the two camera results apart.
     */
    private static final int REQUEST_CODE_IDCARDFACE_CAMERA = 102;
    private static final int REQUEST_CODE_FACE_CAMERA = 103;
    /**
     * A single builder is reused and reconfigured for every result dialog.
     */
    private AlertDialog.Builder alertDialog;
    private TextView infoTextView;
    private ImageView idcardFace;
    /**
     * Set only after an ID-card capture that returned a face area. The compare button requires
     * both bitmaps to be non-null.
     */
    Bitmap idcardFaceBitMap;
    private ImageView userFace;
    Bitmap userFaceBitMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facetext);
        alertDialog = new AlertDialog.Builder(this);
        infoTextView = this.findViewById(R.id.info_text_view);
        idcardFace = findViewById(R.id.idcard_face);
        userFace = findViewById(R.id.user_face);
        initAccessToken();

        // 本地质量控制初始化
        initLocalQuality();

        // 身份证拍照
        findViewById(R.id.id_card_front_button_native).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TestFaceActivity.this, CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                        true);
                // 模型由本页面手动初始化(onCreate)和释放(onDestroy)
                intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                        true);
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                startActivityForResult(intent, REQUEST_CODE_IDCARDFACE_CAMERA);
            }
        });

        // 人脸拍照
        findViewById(R.id.face_button_native).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TestFaceActivity.this, TestOpencvActivity.class);
                startActivityForResult(intent, REQUEST_CODE_FACE_CAMERA);
            }
        });

        findViewById(R.id.acquaintance_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting the upload without both faces would leave nothing to compare, so the
                // user is asked to take the missing photo instead.
                if (idcardFaceBitMap != null && userFaceBitMap != null) {
                    DownloadTask downloadTask = new DownloadTask();
                    downloadTask.execute();
                } else {
                    Toast.makeText(TestFaceActivity.this, " 请拍摄身份证和人脸", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = null;
        // The ID-card branch requires RESULT_OK. The face branch checks only that data is
        // non-null.
        if (requestCode == REQUEST_CODE_IDCARDFACE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                // The image is read from the shared save file, not from the intent. The intent
                // supplies only the content type and face area.
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();

                FileInputStream fis = null;
                try {
                    // If the file can't be opened, fis stays null, decoding yields no bitmap, and
                    // the method returns at the check below.
                    fis = new FileInputStream(filePath);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                bitmap = BitmapFactory.decodeStream(fis);
                if (bitmap == null) {
                    // no picture came from the camera
                    return;
                }
                // Saves a copy of the photo to the device's media store and looks up its file
                // path.
                Uri bitmapUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(),
                        bitmap, null, null));
                getRealPathFromURI(bitmapUri);
                // 根据类型进行对应的操作
                if (!TextUtils.isEmpty(contentType) && CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                    // The face_area extra is a JSON object holding the pixel edges of the face in
                    // the photo. For example, left 40, right 200, top 60, bottom 260 crops a 160
                    // by 200 region starting at (40,60). createBitmap throws if that region falls
                    // outside the photo.
                    String faceData = data.getStringExtra("face_area");
                    JsonParser jsonParser = new JsonParser();
                    JsonElement jsonElement = jsonParser.parse(faceData);
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    int left = jsonObject.get("left").getAsInt();
                    int right = jsonObject.get("right").getAsInt();
                    int top = jsonObject.get("top").getAsInt();
                    int bottom = jsonObject.get("bottom").getAsInt();

                    idcardFaceBitMap = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
                    idcardFace.setImageBitmap(idcardFaceBitMap);
                }
            }
        } else if (requestCode == REQUEST_CODE_FACE_CAMERA && data != null) {
            // face_file_path names the image file returned by TestOpencvActivity. A decode that
            // yields null also leaves userFaceBitMap null, so the compare button keeps refusing.
            String filepath = data.getStringExtra("face_file_path");
            FileInputStream face_fis = null;
            try {
                face_fis = new FileInputStream(filepath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            Bitmap face_bitmap = BitmapFactory.decodeStream(face_fis);
            userFaceBitMap = face_bitmap;
            userFace.setImageBitmap(face_bitmap);
        }
    }

    private void alertText(final String title, final String message) {
        // Posts the dialog to the UI thread, so callers on any thread can use it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                alertDialog.setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("确定", null)
                        .show();
            }
        });
    }

    /**
     * Reads the DATA column (the file path) from the media store row behind a content URI. If the
     * provider returns no cursor, it falls back to the URI's own path.
     */
    private String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String path = cursor.getString(index);
            cursor.close();
            return path;
        }
    }


    @Override
    protected void onDestroy() {
        // Releases the native model before the activity is torn down, matching the manual setup in
        // onCreate.
        CameraNativeHelper.release();
        super.onDestroy();
    }


    private void initAccessToken() {
        // Asks the OCR singleton for an access token in the background. Both callbacks keep
        // nothing, so success or failure changes no state here.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                // 调用成功，返回AccessToken对象
                String token = result.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {
                // 调用失败
            }
        }, getApplicationContext());
    }


    private void initLocalQuality() {
        // Loads the native quality-control model with the OCR singleton's license. On failure, the
        // three known error codes are mapped to messages, any other code is shown as its number,
        // and the text goes into infoTextView.
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        switch (errorCode) {
                            case CameraView.NATIVE_SOLOAD_FAIL:
                                msg = "加载so失败，请确保apk中存在ui部分的so";
                                break;
                            case CameraView.NATIVE_AUTH_FAIL:
                                msg = "授权本地质量控制token获取失败";
                                break;
                            case CameraView.NATIVE_INIT_FAIL:
                                msg = "本地质量控制";
                                break;
                            default:
                                msg = String.valueOf(errorCode);
                        }
                        infoTextView.setText("本地质量控制初始化错误，错误原因： " + msg);
                    }
                });
    }

    /**
     * Posts the two faces from a background thread. doInBackground sends a JSON body through
     * FaceMatchHelper.sendPost with the key pair, logs each top-level field of the parsed reply,
     * and returns the raw reply. Any exception turns the result into an empty string, so the
     * dialog then shows an empty message.
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... uri) {
            String response = "";
            String ak = "YOUR_ACCESS_KEY_ID";
            String sk = "YOUR_ACCESS_KEY_SECRET";
            String url = "https://dtplus-cn-shanghai.data.aliyuncs.com/face/verify";

            // content_1 holds the ID-card crop and content_2 the live face. The data-URL prefix
            // added by bitmapToBase64 is stripped again so each field holds only Base64 text.
            // These calls resolve to the inner bitmapToBase64, not the static one.
            String data = "{\"type\":1," +
                    "\"content_1\":\"" + base64ToNoHeaderBase64(bitmapToBase64(idcardFaceBitMap)) + "\"," +
                    "\"content_2\":\"" + base64ToNoHeaderBase64(bitmapToBase64(userFaceBitMap)) + "\"" +
                    "}";
            try {
                response = FaceMatchHelper.sendPost(url, data, ak, sk);
                Gson gson = new Gson();
                Map resultMap = gson.fromJson(response, Map.class);
                for (Object key : resultMap.keySet()) {
                    Log.e("resultMap", "run: key = " + key + "  value = " + resultMap.get(key).toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
                response = "";
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread once doInBackground returns, receiving its response string.
            Log.i("AsyncTask", result);
            alertText("比对", result);
        }

        public String bitmapToBase64(Bitmap bitmap) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // JPEG quality 40 keeps the upload small. NO_WRAP keeps the Base64 on one line, so no
            // newline ends up inside the JSON string.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
            byte[] imageBytes = baos.toByteArray();
            String base64String = "data:image/jpeg;base64," + Base64.encodeToString(imageBytes, Base64.NO_WRAP);

            return base64String;
        }

        public String base64ToNoHeaderBase64(String data) {
            // Removes the prefix wherever it occurs. For output from bitmapToBase64, that is only
            // at the start.
            return data.replace("data:image/jpeg;base64,", "");
        }

    }

    /**
     * Unlike the inner version, this encodes at JPEG quality 100 with Base64.DEFAULT, which adds
     * line breaks and no data-URL prefix. It returns null for a null bitmap or when an IOException
     * is caught.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
                // full image bytes afterwards.
                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
