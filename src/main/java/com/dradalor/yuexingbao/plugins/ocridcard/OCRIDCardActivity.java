/*
 * Drives an identity-card capture flow: the user photographs the front and back of a card with the
 * OCR SDK's camera screen, each photo is recognized by the SDK, checked for required fields,
 * previewed with Glide and uploaded through NetWorkManager. Control runs from a capture click to
 * onActivityResult, which copies the photo into the media store and calls recIDCard, which on
 * valid text calls submitIdCardImg. The server reply then decides whether the next-step button may
 * open the face-check screen. State shared across these callbacks lives in fields: the stored
 * image paths, the unique_id from the server, which side is uploading, and the camera and
 * next-step gates.
 */
package com.dradalor.yuexingbao.plugins.ocridcard;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.baidu.ocr.ui.camera.CameraView;
import com.bumptech.glide.Glide;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.model.MessageAuth;
import com.dradalor.yuexingbao.model.MessageIDCardBack;
import com.dradalor.yuexingbao.net.NetWorkManager;
import com.dradalor.yuexingbao.net.RequestCallBack;
import com.dradalor.yuexingbao.plugins.opencv.OpencvActivity;
import com.dradalor.yuexingbao.utils.APPAplication;
import com.telrivia.baselibrary.utils.FileUtil;
import com.dradalor.yuexingbao.utils.LoadingDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OCRIDCardActivity extends AppCompatActivity {

    /**
     * canStartNextStep gates the next-step button and is set by the upload reply and onFailed;
     * canUsedCamare gates both capture buttons and is set from the permission checks in onResume
     * and onRequestPermissionsResult.
     */
    boolean canStartNextStep, canUsedCamare;

    /**
     * One loading dialog shared by submitIdCardImg and uploadUserInfo; each dismisses the current
     * one before showing a new one, and each callback dismisses whatever is current and nulls it,
     * so whichever reply comes first closes the dialog on screen.
     */
    LoadingDialog loadingView = null;

    /**
     * uniqueId stays null until an upload reply with status 0 supplies unique_id; it is then sent
     * with every later upload.
     */
    String dataMark, uniqueId;

    /**
     * A single builder is created in onCreate and reused by alertText for every recognition error.
     */
    private AlertDialog.Builder alertDialog;
    private TextView infoTextView;
    private ImageView frontImgView, backImgView;
    private Button nextStep;

    /**
     * Opened in onCreate; recIDCard and onActivityResult reopen the same preference file by name
     * instead of using this field.
     */
    SharedPreferences sharedPreferences;
    /**
     * Mark which side's upload is in flight so onFailed knows which preview and stored path to
     * reset; recIDCard sets exactly one of them to true before each upload.
     */
    boolean frontUpload = false, backUpload = false;
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;
    /**
     * Both sides are captured with this one request code; the side is read back from the result's
     * KEY_CONTENT_TYPE extra.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * onActivityResult treats this request code together with result code 2 as the end of the
     * flow.
     */
    public static final int REQUEST_CODE_CAMERA_FACE = 105;
    static {
        // Lets AppCompat inflate vector drawables from resources on older platform versions; it
        // runs once when the class loads, before any view is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    // 存储卡权限申请(Marshmallow +)
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Requested together by verifyStoragePermissions; onRequestPermissionsResult reads the grant
     * results in this array's order.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * Checks only external-storage read access and, if it is missing, asks for it with request
     * code 1000 and returns false at once without waiting for the answer.
     */
    private boolean checkGalleryPermission() {
        int ret = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (ret != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                    .READ_EXTERNAL_STORAGE}, 1000);
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocridcard);
        // Both gates start closed: capture waits for the permission check in onResume, and the
        // next step waits for an upload reply with status 1.
        canStartNextStep = false;
        canUsedCamare = false;
        alertDialog = new AlertDialog.Builder(this);
        infoTextView = findViewById(R.id.info_text_view);
        frontImgView = findViewById(R.id.idcard_front_img);
        backImgView = findViewById(R.id.idcard_back_img);
        nextStep = findViewById(R.id.next_step);
        dataMark = APPAplication.getApplication().getDataMark();
        nextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // canStartNextStep is set true only by an upload reply with status 1; the
                // face-check screen is started with isIDCardFaceCheck set and this activity
                // finishes, so returning does not land here.
                if (canStartNextStep) {
                    Intent intent = new Intent(OCRIDCardActivity.this, OpencvActivity.class);
                    intent.putExtra("isIDCardFaceCheck", true);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.idcard_incomplete), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Clearing scaning_tag at creation means a true left from an earlier run cannot block both
        // capture buttons; commit writes synchronously, so the value is stored before any click
        // reads it.
        sharedPreferences = getSharedPreferences("dradalor_identityauth", Context.MODE_PRIVATE);
        // 开始一次身份证识别需要一个锁值
        sharedPreferences.edit().putBoolean("scaning_tag", false).commit();

        // Requests the access token for the cloud recognition calls made in recIDCard; neither
        // callback changes any state of this screen.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                String token = accessToken.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {
            }
        }, getApplicationContext());

        // 初始化本地质量控制模型
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    // Known native init codes map to fixed messages and any other code is shown as
                    // its number; posting to a main-looper Handler lets the toast show from
                    // whichever thread reports the error.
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
                        final String finalMsg = msg;
                        Handler mHandler = new Handler(Looper.getMainLooper());
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(OCRIDCardActivity.this, "错误原因： " + finalMsg, Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                });

        // Leaving through the header back view posts MessageAuth with code 99 and then finishes,
        // the same code the hardware back key posts.
        findViewById(R.id.back_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(MessageAuth.getInstance("99"));
                finish();
            }
        });

        findViewById(R.id.idcard_front).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the permissions a click only re-runs the permission check, which may
                // bring up the system request; the user has to tap again after granting.
                if (!canUsedCamare) {
                    verifyStoragePermissions(OCRIDCardActivity.this);
                    return;
                }
                if (sharedPreferences.getBoolean("scaning_tag", false)) {
                    Toast.makeText(OCRIDCardActivity.this, getResources().getString(R.string.idcard_scaning_error), Toast.LENGTH_SHORT).show();
                } else {
                    // The camera screen is given the shared save-file path as output, and
                    // onActivityResult reads that same file back; the front content type selects
                    // the front-side frame and is read back from the result.
                    Intent intent = new Intent(OCRIDCardActivity.this, CameraActivity.class);
                    intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                            FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                    intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                            true);
                    // KEY_NATIVE_MANUAL设置了之后CameraActivity中不再自动初始化和释放模型
                    // 请手动使用CameraNativeHelper初始化和释放模型
                    intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                            true);
                    intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                            CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                }
            }
        });

        findViewById(R.id.idcard_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!canUsedCamare) {
                    verifyStoragePermissions(OCRIDCardActivity.this);
                    return;
                }
                if (sharedPreferences.getBoolean("scaning_tag", false)) {
                    Toast.makeText(OCRIDCardActivity.this, getResources().getString(R.string.idcard_scaning_error), Toast.LENGTH_SHORT).show();
                } else {
                    // Same as the front button except for CONTENT_TYPE_ID_CARD_BACK, so the reply
                    // is routed to back-side recognition.
                    Intent intent = new Intent(OCRIDCardActivity.this, CameraActivity.class);
                    intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                            FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                    intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                            true);
                    // KEY_NATIVE_MANUAL设置了之后CameraActivity中不再自动初始化和释放模型
                    // 请手动使用CameraNativeHelper初始化和释放模型
                    intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                            true);
                    intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                            CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                }
            }
        });
    }

    /**
     * Media-store paths of the latest front and back photos, set in onActivityResult before
     * recognition and cleared in onFailed when that side's upload is refused.
     */
    String idCardFrontFilePath, idCardBackFilePath, idCardFaceFilePath;

    /**
     * Sends the photo to SDK ID-card recognition, checks the fields required for the given side,
     * then previews and uploads the image; the first missing field stops with a toast and nothing
     * is uploaded. Any side other than the literal back is handled as the front.
     */
    private void recIDCard(final String idCardSide, final String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量0-100
        param.setImageQuality(20);

        // Recognition replies arrive asynchronously through this listener.
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // The flag is cleared first on every outcome, so a failed field check below still
                // leaves capture open for a retake.
                getSharedPreferences("dradalor_identityauth", Context.MODE_PRIVATE)
                        .edit().putBoolean("scaning_tag", false).commit();
                if (null != result) {

                    // Front checks run in the order name, gender, ethnic group, birthday, address,
                    // ID number; only the first missing one is reported.
                    if (!"back".equals(idCardSide)) {
                        if (result.getName() == null || TextUtils.isEmpty(result.getName().getWords())) {
                            // 姓名错误
                            Toast.makeText(OCRIDCardActivity.this,
                                    OCRIDCardActivity.this.getResources().getString(R.string.idcard_name_error)
                                    , Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (result.getGender() == null || TextUtils.isEmpty(result.getGender().getWords())) {
                            // 性别错误
                            Toast.makeText(OCRIDCardActivity.this, R.string.idcard_gender_error, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (result.getEthnic() == null || TextUtils.isEmpty(result.getEthnic().getWords())) {
                            // 民族错误
                            Toast.makeText(OCRIDCardActivity.this, R.string.idcard_ethnic_error, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (result.getBirthday() == null || TextUtils.isEmpty(result.getBirthday().getWords())) {
                            // 生日错误
                            Toast.makeText(OCRIDCardActivity.this, R.string.idcard_birthday_error, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (result.getAddress() == null || TextUtils.isEmpty(result.getAddress().getWords())) {
                            // 地址错误
                            Toast.makeText(OCRIDCardActivity.this, R.string.idcard_address_error, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (result.getIdNumber() == null || TextUtils.isEmpty(result.getIdNumber().getWords())) {
                            // 身份证号错误
                            Toast.makeText(OCRIDCardActivity.this, R.string.idcard_idno_error, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // A fresh map per front scan, so a retake fully replaces the earlier
                        // values.
                        idcardFrontMap = new HashMap<>();
                        idcardFrontMap.put("name", result.getName().getWords());
                        idcardFrontMap.put("gender", result.getGender().getWords());
                        idcardFrontMap.put("ethnic", result.getEthnic().getWords());
                        idcardFrontMap.put("birthday", result.getBirthday().getWords());
                        idcardFrontMap.put("address", result.getAddress().getWords());
                        idcardFrontMap.put("idnumber", result.getIdNumber().getWords());
                        // The preview is shown before the upload; onFailed swaps it back to the
                        // default drawable if the server refuses.
                        Glide.with(OCRIDCardActivity.this).load(filePath).into(frontImgView);
                        frontUpload = true;
                        backUpload = false;
                        // 提交身份数据
                        submitIdCardImg(idCardFrontFilePath, "front");
                    } else {
                        if (result.getIssueAuthority() == null || TextUtils.isEmpty(result.getIssueAuthority().getWords())) {
                            // 签发机关错误
                            Toast.makeText(OCRIDCardActivity.this, R.string.idcard_authority_error, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Both dates must be present; the sign date is stored but only the expiry
                        // date is compared with the current time.
                        if (result.getSignDate() == null || result.getExpiryDate() == null ||
                                TextUtils.isEmpty(result.getSignDate().getWords()) || TextUtils.isEmpty(result.getExpiryDate().getWords())) {
                            // 签发日期错误
                            Toast.makeText(OCRIDCardActivity.this, R.string.idcard_sign_error, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        idcardBackMap = new HashMap<>();
                        idcardBackMap.put("issueauthority", result.getIssueAuthority().getWords());
                        idcardBackMap.put("signdate", result.getSignDate().getWords());
                        idcardBackMap.put("expirydate", result.getExpiryDate().getWords());
                        // A long-term card (长期) does not expire. Any other expiry text that does not
                        // parse as yyyyMMdd is told to the user, and nothing is previewed or uploaded.
                        try {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                            // Example: expiry 20301231 parses to midnight at the start of that day
                            // in the device time zone; Long.MAX_VALUE is larger than any current
                            // time, so a long-term card never fails the check below.
                            long expiryDateMillis = "长期".equals(idcardBackMap.get("expirydate")) ? Long.MAX_VALUE
                                    : simpleDateFormat.parse(idcardBackMap.get("expirydate")).getTime();
                            long nowTime = new Date().getTime();
                            // Using >= refuses a card from the first moment of its expiry date,
                            // e.g. at 00:00 on 20301231 in the example above.
                            if (nowTime >= expiryDateMillis) {
                                // 身份证已过期
                                Toast.makeText(OCRIDCardActivity.this, getString(R.string.idcard_xpired), Toast.LENGTH_SHORT).show();
                            } else {
                                Glide.with(OCRIDCardActivity.this).load(filePath).into(backImgView);
                                // Mirror of the front branch: only backUpload is true during this
                                // upload.
                                frontUpload = false;
                                backUpload = true;
                                // 提交身份数据
                                submitIdCardImg(idCardBackFilePath, "back");
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                            Toast.makeText(OCRIDCardActivity.this, R.string.idcard_sign_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(OCRIDCardActivity.this, getString(R.string.idcard_ocr_failed), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(OCRError error) {
                getSharedPreferences("dradalor_identityauth", Context.MODE_PRIVATE)
                        .edit().putBoolean("scaning_tag", false).commit();
                // The SDK's error message goes to a dialog with an empty title; alertText posts to
                // the UI thread, so this works from any callback thread.
                alertText("", error.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful camera result is handled; a cancelled capture leaves the previews and
        // stored paths as they were.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                final String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                // Reads back the same save file that the capture buttons passed as the camera
                // output path.
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                FileInputStream fileInputStream = null;
                try {
                    fileInputStream = new FileInputStream(filePath);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    getSharedPreferences("dradalor_identityauth", Context.MODE_PRIVATE)
                            .edit().putBoolean("scaning_tag", false).commit();
                }
                Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                if (bitmap == null) {
                    // no picture came from the camera
                    getSharedPreferences("dradalor_identityauth", Context.MODE_PRIVATE)
                            .edit().putBoolean("scaning_tag", false).commit();
                    Toast.makeText(OCRIDCardActivity.this, getString(R.string.idcard_ocr_failed), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The bitmap is copied into the media store and the new content URI is resolved to
                // a file path, so each capture gets its own file rather than the save file that
                // the next capture overwrites.
                Uri uriTempFile = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(),
                        bitmap, null, null));
                String imgFilePath = getRealPathFromURI(uriTempFile);

                // An empty content type skips recognition with no toast and without clearing
                // scaning_tag.
                if (!TextUtils.isEmpty(contentType)) {
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        // The path is stored before recognition because recIDCard uploads from
                        // this field, not from its own argument.
                        idCardFrontFilePath = imgFilePath;
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, imgFilePath);
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        idCardBackFilePath = imgFilePath;
                        recIDCard(IDCardParams.ID_CARD_SIDE_BACK, imgFilePath);
                    } else {
                        getSharedPreferences("dradalor_identityauth", Context.MODE_PRIVATE)
                                .edit().putBoolean("scaning_tag", false).commit();
                        Toast.makeText(this, getString(R.string.idcard_ocr_failed), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                getSharedPreferences("dradalor_identityauth", Context.MODE_PRIVATE)
                        .edit().putBoolean("scaning_tag", false).commit();
                Toast.makeText(this, getString(R.string.idcard_ocr_failed), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_CODE_CAMERA_FACE && resultCode == 2) {
            EventBus.getDefault().post(MessageIDCardBack.getInstance("0"));
            finish();
        }
    }

    /**
     * Each call shows a new dialog from the shared builder, with one confirm button whose null
     * listener just dismisses it.
     */
    private void alertText(final String title, final String message) {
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
     * For a media-store URI, returns the DATA column of the first row, which holds the file-system
     * path of the stored image; when the resolver returns no cursor, the URI's own path is used
     * instead.
     */
    private String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        String result;
        if (cursor == null) {
            result = uri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = cursor.getString(idx);
            cursor.close();
        }
        return result;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consuming the back key posts MessageAuth 99 but skips the default handling, so the
        // activity is not finished here; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(MessageAuth.getInstance("99"));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pairs with CameraNativeHelper.init in onCreate; the release runs before the superclass
     * teardown.
     */
    @Override
    protected void onDestroy() {
        // 释放内存资源
        CameraNativeHelper.release();
        super.onDestroy();
    }

    /**
     * Recognized fields of the latest valid front and back scans, keyed by lower-case field names;
     * the back map's expirydate feeds the expiry check in recIDCard.
     */
    Map<String, String> idcardFrontMap, idcardBackMap;

    /**
     * Uploads one side's image with the side name and the current uniqueId, showing a
     * non-cancelable loading dialog until the reply; idcardImgMap holds the image file path that
     * recIDCard passes in.
     */
    public void submitIdCardImg(String idcardImgMap, final String type) {
        if (loadingView != null) {
            loadingView.dismiss();
        }
        loadingView = new LoadingDialog.Builder(this)
                .setMessage(getString(R.string.loading_text))
                .setCancelable(false).create();
        loadingView.show();
        NetWorkManager.getInstance().idcardCertification(idcardImgMap, type, uniqueId,
                new RequestCallBack() {
                    @Override
                    public void onSuccess(Map<String, Object> result) {
                        if (null != loadingView) {
                            loadingView.dismiss();
                        }
                        loadingView = null;

                        // Going through toString and Double.parseDouble accepts both a numeric
                        // value such as 1.0 and text such as 1, giving the int 1 either way.
                        int status = (int) Double.parseDouble(result.get("status").toString());
                        // Status 1 opens the next step; status 0 keeps it closed and stores
                        // unique_id for the following upload; any other status only closes the
                        // dialog. In both handled cases the uploaded side's capture view is
                        // disabled so it cannot be retaken.
                        if (status == 1) {
                            canStartNextStep = true;
                            if ("back".equals(type)) {
                                findViewById(R.id.idcard_back).setEnabled(false);
                            } else if ("front".equals(type)) {
                                findViewById(R.id.idcard_front).setEnabled(false);
                            }
                            Toast.makeText(OCRIDCardActivity.this.getApplicationContext(),
                                    OCRIDCardActivity.this.getString(R.string.upload_idcard_success),
                                    Toast.LENGTH_SHORT).show();
                        } else if (status == 0) {
                            canStartNextStep = false;
                            uniqueId = result.get("unique_id").toString();
                            if ("back".equals(type)) {
                                findViewById(R.id.idcard_back).setEnabled(false);
                            } else if ("front".equals(type)) {
                                findViewById(R.id.idcard_front).setEnabled(false);
                            }
                            Toast.makeText(OCRIDCardActivity.this.getApplicationContext(),
                                    OCRIDCardActivity.this.getString(R.string.upload_success),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        if (null != loadingView) {
                            loadingView.dismiss();
                        }
                        loadingView = null;
                        // Codes 99998 and 99999 show the generic network message; any other code
                        // shows the server's message text.
                        if (errorCode == 99998 || errorCode == 99999) {
                            Toast.makeText(OCRIDCardActivity.this.getApplicationContext(),
                                    getString(R.string.net_error),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(OCRIDCardActivity.this.getApplicationContext(),
                                    msg,
                                    Toast.LENGTH_SHORT).show();
                        }

                        Log.e("NetWorkManager", "onFailed: errorCode=" + errorCode
                                + " msg=" + msg);
                        // Only the side whose upload was in flight is reset to its default image
                        // and its path forgotten; then both flags and the next-step gate are
                        // cleared, so an earlier success no longer opens the next step.
                        if (frontUpload) {
                            idCardFrontFilePath = null;
                            frontImgView.setImageResource(R.drawable.def_idcard_front);
                        } else if (backUpload) {
                            idCardBackFilePath = null;
                            backImgView.setImageResource(R.drawable.def_idcard_back);
                        }
                        canStartNextStep = false;
                        frontUpload = false;
                        backUpload = false;
                    }
                });
    }


    //输入时间20000101,输出2000.01.01的字符串
    private String splitDotFormat(String str) {
        // Characters past the eighth are dropped, and input shorter than eight characters throws
        // StringIndexOutOfBoundsException.
        return str.substring(0, 4) + "." + str.substring(4, 6) + "." + str.substring(6, 8);
    }

    //输入时间20000101,输出2000-01-01的字符串
    private String splitLineFormat(String str) {
        // Same slicing as splitDotFormat, joined with hyphens, with the same eight-character
        // minimum.
        return str.substring(0, 4) + "-" + str.substring(4, 6) + "-" + str.substring(6, 8);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the one after the system permission dialog closes, so
        // granting there opens capture when the screen returns; while permissions are missing the
        // toast shows on each resume.
        if (verifyStoragePermissions(this)) {
            canUsedCamare = true;
        } else {
            Toast.makeText(this, getString(R.string.need_permission_camare_store), Toast.LENGTH_SHORT).show();
        }
        // User info is refreshed on each resume, which also shows the shared loading dialog.
        uploadUserInfo();
    }

    // 存储卡权限申请(Marshmallow +)
    private boolean verifyStoragePermissions(Activity activity) {
        // Below Android 6.0 permissions are granted at install time, so no runtime check is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Three permissions are checked, but the request asks for all four in PERMISSIONS_STORAGE;
        // a false return means a request was made and the answer arrives later in
        // onRequestPermissionsResult.
        int permission1 = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int permission2 = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.READ_PHONE_STATE);
        int permission3 = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA);
        if (permission1 == PackageManager.PERMISSION_GRANTED &&
                permission2 == PackageManager.PERMISSION_GRANTED &&
                permission3 == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                // Grants are read by position in PERMISSIONS_STORAGE: read storage, write storage
                // and camera must all be granted, and the fourth entry, phone state, is not read
                // here. A denial leaves canUsedCamare unchanged.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (grantResults.length > 1
                            && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        if (grantResults.length > 2
                                && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                            canUsedCamare = true;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    // 获取用户信息
    public void uploadUserInfo() {
        // The loading dialog is not cancelable, so the screen is blocked until this request
        // replies.
        if (loadingView != null) {
            loadingView.dismiss();
        }
        loadingView = new LoadingDialog.Builder(this)
                .setMessage(getString(R.string.loading_text)).setCancelable(false).create();
        loadingView.show();

        // Success only closes the dialog; the returned map is not read.
        NetWorkManager.getInstance().getAndflushUserInfo("",
                new RequestCallBack() {
                    @Override
                    public void onSuccess(Map<String, Object> result) {
                        if (null != loadingView) {
                            loadingView.dismiss();
                        }
                        loadingView = null;
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        if (null != loadingView) {
                            loadingView.dismiss();
                        }
                        loadingView = null;
                        // Same error display as submitIdCardImg, without touching any upload state
                        // or gate.
                        if (errorCode == 99998 || errorCode == 99999) {
                            Toast.makeText(OCRIDCardActivity.this.getApplicationContext(),
                                    getString(R.string.net_error),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(OCRIDCardActivity.this.getApplicationContext(),
                                    msg,
                                    Toast.LENGTH_SHORT).show();
                        }

                        Log.e("NetWorkManager", "onFailed: errorCode=" + errorCode
                                + " msg=" + msg);
                    }
                });
    }

}
