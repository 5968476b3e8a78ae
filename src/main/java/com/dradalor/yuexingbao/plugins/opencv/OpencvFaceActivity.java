/*
 * Runs a face-capture screen: once camera permission is granted it opens a front camera preview on
 * a SurfaceView, and a tap on the submit button takes a picture, shrinks and re-encodes it into a
 * cached JPEG, and uploads that file for face comparison. A match (flag 1) leads to a QR-code scan
 * request sent to the host from the intent, and its status code picks either the result screen or
 * a tips dialog. Other outcomes show a dialog or toast and close screens through AppManager. The
 * camera field is shared by start, stop and the picture callback, and it is null whenever no
 * camera is open. Statistics for entering and finishing the appeal run on background AsyncTasks
 * keyed by dataMark.
 */
package com.dradalor.yuexingbao.plugins.opencv;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.model.BaseResultWrapper;
import com.dradalor.yuexingbao.model.UnLookModel;
import com.dradalor.yuexingbao.net.NetWorkManager;
import com.dradalor.yuexingbao.net.RequestCallBack;
import com.dradalor.yuexingbao.ui.AuthResultActivity;
import com.dradalor.yuexingbao.ui.X5BrowserActivity;
import com.dradalor.yuexingbao.utils.APPAplication;
import com.telrivia.baselibrary.utils.AppManager;
import com.dradalor.yuexingbao.utils.AppTipsDialog;
import com.dradalor.yuexingbao.utils.HttpUtils;
import com.dradalor.yuexingbao.utils.LoadingDialog;
import com.telrivia.baselibrary.utils.ToastUtils;
import com.dradalor.yuexingbao.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds per-screen state: intent extras and application-wide values copied once in onCreate, the
 * open camera, the path of the saved photo, and one-shot flags for the permission request and the
 * scan retry.
 */
public class OpencvFaceActivity extends AppCompatActivity {
    private static final String TAG = "OpencvActivity";
    private SurfaceView cameraView;
    private ImageView mBack;
    /**
     * Index read from the "CameraIndex" extra, defaulting to the CAMERA_FACING_FRONT constant;
     * start falls back to it only when no front-facing camera is found.
     */
    private int cameraIndex;
    /**
     * Path of the most recently saved photo; savePhoto writes it and uploadFaceInfo reads it, so a
     * successful save must come before each upload.
     */
    private String fileName;
    LoadingDialog loadingView;
    /**
     * Appeal marker taken from the application; when it is empty, the entry statistics call is
     * skipped.
     */
    String dataMark;
    String userToken;
    String areaCode;
    String baseUrlHost;
    /**
     * Scanned QR text, sent as the "info" field of the scan request.
     */
    String qrCodeContent;
    String longitude;
    String latitude;
    /**
     * Set once the scan request has been resent after an HTTP 500, so a second 500 shows the busy
     * dialog instead of retrying again.
     */
    boolean isreTryed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_opencv);
        cameraIndex = getIntent().getIntExtra("CameraIndex", Camera.CameraInfo.CAMERA_FACING_FRONT);
        mBack = findViewById(R.id.back_up);
        // Cleared so that the first checkPermission call with camera access granted opens the
        // camera.
        isStarted = false;
        findViewById(R.id.submit_face).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Utils.isFastClick gates taps; when it returns false, a centred toast asks the
                // user not to tap again within five seconds.
                if (Utils.isFastClick()) {
                    if (camera == null) {
                        // the camera did not open (not allowed, or held by another app)
                        Toast.makeText(OpencvFaceActivity.this, getString(R.string.camare_permissions_alert), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only the JPEG callback, the third argument, is supplied; the shutter and raw
                    // callbacks are null.
                    camera.takePicture(null, null, new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken(byte[] bytes, Camera camera) {
                            // The preview stops after a picture is taken, so it is restarted here
                            // to let the user retake on this screen.
                            camera.startPreview();
                            // Face detection starts only when the hardware reports support for at
                            // least one detected face, because startFaceDetection throws
                            // otherwise.
                            if (camera.getParameters().getMaxNumDetectedFaces() > 0) {
                                camera.startFaceDetection();
                            }
                            // On success fileName points to the new file that uploadFaceInfo
                            // sends.
                            boolean ret = savePhoto(bytes);
                            if (ret) {
                                uploadFaceInfo();
                            } else {
                                Toast.makeText(OpencvFaceActivity.this, "save photo fail", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                } else {
                    ToastUtils.showCenterToast(OpencvFaceActivity.this, "请不要连续点击(5秒内)");
                }
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Releases the camera before finishing, so the device is freed even if
                // surfaceDestroyed comes later.
                stop();
                AppManager.getAppManager().finishActivity(OpencvFaceActivity.class);
            }
        });
        cameraView = findViewById(R.id.javaCameraView);
        cameraView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // Reopens the camera only if a start has already happened, for example when the
                // surface is recreated on return to the screen; the first opening comes from
                // checkPermission.
                if (isStarted) {
                    isStarted = true;
                    start();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // The preview needs a live surface, so the camera is released as soon as the
                // surface goes away.
                stop();
            }
        });
        // Registering here lets AppManager finish this screen by class later.
        AppManager.getAppManager().addActivity(this);
        dataMark = APPAplication.getApplication().getDataMark();
        userToken = APPAplication.getApplication().getUserToken();
        areaCode = "";
        // baseUrlHost is joined directly with "v2/card/scaninfo", so it needs a trailing slash.
        baseUrlHost = getIntent().getStringExtra("baseUrlHost");
        qrCodeContent = getIntent().getStringExtra("qrCodeContent");
        longitude = APPAplication.getApplication().getLongitude();
        latitude = APPAplication.getApplication().getLatitude();
        if (!TextUtils.isEmpty(dataMark)) {
            new CustemIntoAsyncTask().execute(dataMark);
        }
    }

    /**
     * Turns the captured JPEG bytes into a smaller, portrait JPEG in the cache directory,
     * returning true once written and false on IOException. Non-empty input is decoded, scaled to
     * at most 500 px wide, rotated 270 degrees when landscape, and re-encoded until it is at most
     * 400 KB. Empty input is written as an empty file.
     */
    private boolean savePhoto(byte[] bytes) {
        FileOutputStream fileOutputStream = null;
        try {
            if (bytes.length != 0) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                //把压缩后的数据存放到baos中
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);//使用BitmapFactory工厂类将字节文件转换成bitmap格式
                //压缩缩放
                Matrix matrix;
                matrix = new Matrix();
                // Example: a 1280x720 capture gets scale 500/1280 = 0.390625, giving about 500x281
                // before rotation.
                if (bitmap.getWidth() > 500) {
                    float scale = 500f / bitmap.getWidth();
                    matrix.postScale(scale, scale);
                }
                // The landscape test reads the original bitmap, whose size the matrix does not
                // change; rotating 270 degrees turns about 500x281 into about 281x500.
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    matrix.postRotate(270);
                }
                // The filter flag smooths the scaled pixels.
                Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                int quality = 100;
                bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                // Size uses integer kilobytes: 410000 bytes gives 400 and stops the loop, while
                // 411000 gives 401 and continues. Quality drops after each encode, so the attempts
                // run at 100, 100, 90, 80 and so on.
                while (baos.toByteArray().length / 1024 > 400) {
                    baos.reset();
                    bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                    quality -= 10;
                }
                // Replaces the input so that the write below stores the compressed image.
                bytes = baos.toByteArray();
            }
            // A timestamped name gives each capture its own file.
            fileName = getCacheDir() + File.separator + System.currentTimeMillis() + "_face.jpg";
            fileOutputStream = new FileOutputStream(new File(fileName));
            fileOutputStream.write(bytes);
            fileOutputStream.flush();
            fileOutputStream.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    boolean isStarted = false;
    boolean permissionsAsked = false;
    Handler delayedHandler = new Handler();

    /**
     * Opens the first front-facing camera, or cameraIndex when none faces front, and shows its
     * preview on cameraView after releasing any camera already open. Exceptions are only printed;
     * if open fails, camera stays null, and the submit button then shows the permission toast.
     */
    public void start() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int localCameraIndex = cameraIndex;
        for (int camIdx = 0; camIdx < Camera.getNumberOfCameras(); ++camIdx) {
            Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                localCameraIndex = camIdx;
                break;
            }
        }
        stop();
        try {
            camera = Camera.open(localCameraIndex);
            // The 90-degree turn shows the landscape sensor image upright on a portrait screen; it
            // does not change the saved picture, which savePhoto rotates itself.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(cameraView.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no camera is open, so it may be called repeatedly; afterwards camera is
     * null, which start and the submit button both rely on.
     */
    public void stop() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * The open camera, or null; the submit button checks it before taking a picture.
     */
    private Camera camera;

    /**
     * Request code passed with the permission request.
     */
    private static final int TAKE_PHOTO_REQUEST_CODE = 11;

    /**
     * Looks up the file path stored in MediaStore's DATA column for contentUri, logs it and
     * returns the first row's value. getColumnIndexOrThrow throws when the column is absent, and
     * the finally block closes the cursor whether the method returns or throws.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            Log.i(TAG, "showSuccDialog: = " + cursor.getString(column_index));
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Shows a non-cancellable loading dialog and sends fileName to the face-comparison call. On
     * success the numeric "flag" decides: 1 starts the QR scan request, and any other value shows
     * a failure dialog. Success and failure both report the outcome to statistics; on failure the
     * screen closes after three seconds.
     */
    private void uploadFaceInfo() {
        Toast.makeText(OpencvFaceActivity.this, "人脸拍照成功！", Toast.LENGTH_LONG).show();
        loadingView = new LoadingDialog.Builder(this)
                .setMessage(getString(R.string.loading_text))
                .setCancelable(false)
                .create();
        loadingView.show();

        NetWorkManager.getInstance().complaintFaceAuthen(fileName, new RequestCallBack() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (loadingView != null) {
                    loadingView.dismiss();
                }
                loadingView = null;

                // The flag is parsed as a double and then truncated, so "1" and "1.0" both give 1.
                int face_compare_result = (int) Double.parseDouble(result.get("flag").toString());
                if (!TextUtils.isEmpty(dataMark)) {
                    // The upload statistics carry the flag as text, for example "1" or "0".
                    new CustemUploadedAsyncTask().execute(dataMark, String.valueOf(face_compare_result));
                }
                if (face_compare_result == 1) {
                    if (loadingView != null) {
                        loadingView.dismiss();
                    }
                    loadingView = null;
                    // Argument order must match what ScanQrCodeUnLookAsyncTask reads: host, token,
                    // QR content, longitude, latitude.
                    new ScanQrCodeUnLookAsyncTask().execute(baseUrlHost, userToken, qrCodeContent, longitude, latitude);
                } else {
                    if (loadingView != null) {
                        loadingView.dismiss();
                    }
                    loadingView = null;
                    AppTipsDialog appTipsDialog = new AppTipsDialog(OpencvFaceActivity.this, "提示", "申诉失败，请稍后重试！");
                    appTipsDialog.setClickListener(new AppTipsDialog.OnDialogClickListener() {
                        @Override
                        public void sureClick() {
                            // Either button closes every screen except X5BrowserActivity after one
                            // second.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AppManager.getAppManager().finishAllActivityExcept(X5BrowserActivity.class);
                                }
                            }, 1000);
                        }

                        @Override
                        public void cancelClick() {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AppManager.getAppManager().finishAllActivityExcept(X5BrowserActivity.class);
                                }
                            }, 1000);
                        }
                    });
                    appTipsDialog.show();
                }
            }

            @Override
            public void onFailed(int code, String errMsg) {
                if (loadingView != null) {
                    loadingView.dismiss();
                }
                loadingView = null;
                // "-1" marks a failed upload in the result statistics.
                new CustemUploadedAsyncTask().execute(dataMark, "-1");
                Toast.makeText(getApplicationContext(), getString(R.string.data_loading_failed) + errMsg, Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppManager.getAppManager().finishActivity(OpencvFaceActivity.class);
                    }
                }, 3000);
            }
        });
    }

    /**
     * 检查相机和存储权限，缺少则申请（一次），相机已授权则启动相机
     */
    public void checkPermission() {
        // Collects only the permissions not yet granted; an empty list means all three are
        // granted.
        List<String> permissionList = new ArrayList();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // The request is made at most once per instance, and the camera is not started in this
        // call; it opens on a later onResume once camera access is granted.
        if (permissionList.size() > 0 && !permissionsAsked) {
            // asked once: a refusal is not asked again on every return to the screen
            permissionsAsked = true;
            String[] permissions = new String[permissionList.size()];
            permissionList.toArray(permissions);
            ActivityCompat.requestPermissions(this, permissions, TAKE_PHOTO_REQUEST_CODE);
        } else if (!permissionList.contains(Manifest.permission.CAMERA) && !isStarted) {
            isStarted = true;
            start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs on every resume, including the return from the system permission dialog.
        checkPermission();
    }

    /**
     * Sends appeal-result statistics off the main thread: params[0] is dataMark, params[1] the
     * result flag, plus the device id and system info from the application.
     */
    class CustemUploadedAsyncTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            HttpUtils.statisticsuploadedAppeal(params[0], params[1], APPAplication.getApplication().getDeviceId_2(), APPAplication.getApplication().getSys());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Sends appeal-entry statistics for dataMark off the main thread, with the same device id and
     * system info.
     */
    class CustemIntoAsyncTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            HttpUtils.statisticsIntoAppeal(params[0], APPAplication.getApplication().getDeviceId_2(), APPAplication.getApplication().getSys());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Posts the token, QR content and location to host plus "v2/card/scaninfo" and acts on the
     * reply. It expects five strings: host, token, QR content, longitude and latitude.
     * doInBackground returns as soon as newPost is called, and the callbacks below do the rest.
     */
    class ScanQrCodeUnLookAsyncTask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            Map<String, String> params = new HashMap<>();
            params.put("token", strings[1]);
            params.put("info", strings[2]);
            params.put("longitude", strings[3]);
            params.put("latitude", strings[4]);
            // Coordinates are sent tagged as WGS84.
            params.put("map_type", "WGS84");
            params.put("source", "android");
            String url = strings[0] + "v2/card/scaninfo";
            HttpUtils.newPost(url, params, new HttpUtils.PostCallBack() {
                @Override
                public void onSuccess(String data) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (loadingView != null) {
                                loadingView.dismiss();
                            }
                            loadingView = null;
                        }
                    });
                    Type type = new TypeToken<BaseResultWrapper<UnLookModel>>() {
                    }.getType();
                    // TypeToken keeps the full generic type, so Gson fills both BaseResultWrapper
                    // and its UnLookModel data.
                    final BaseResultWrapper<UnLookModel> baseResultWrapper = new Gson().fromJson(data, type);

                    // Status 1000 with data type 2 opens AuthResultActivity, and 1000 with any
                    // other type shows a dialog and closes this screen after a second. Codes 9527
                    // and 9195 open AuthResultActivity with the server message as errorMsg, and
                    // any other code shows the busy dialog.
                    switch (baseResultWrapper.getStatus_code()) {
                        case 1000:
                            if (baseResultWrapper.getData().getType() == 2) {
                                Intent intent = new Intent(OpencvFaceActivity.this, AuthResultActivity.class);
                                // Every result screen opened from here gets statusType 2.
                                intent.putExtra("statusCode", baseResultWrapper.getStatus_code());
                                intent.putExtra("statusType", 2);
                                startActivity(intent);
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        AppTipsDialog appTipsDialog = new AppTipsDialog(OpencvFaceActivity.this, "提示", "未知服务，请升级应用程序！");
                                        appTipsDialog.setClickListener(new AppTipsDialog.OnDialogClickListener() {
                                            @Override
                                            public void sureClick() {
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        AppManager.getAppManager().finishActivity(OpencvFaceActivity.class);
                                                    }
                                                }, 1000);
                                            }

                                            @Override
                                            public void cancelClick() {
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        AppManager.getAppManager().finishActivity(OpencvFaceActivity.class);
                                                    }
                                                }, 1000);
                                            }
                                        });
                                        appTipsDialog.show();
                                    }
                                });
                            }
                            break;
                        case 9527:
                            Intent intent9527 = new Intent(OpencvFaceActivity.this, AuthResultActivity.class);
                            intent9527.putExtra("statusCode", baseResultWrapper.getStatus_code());
                            intent9527.putExtra("statusType", 2);
                            intent9527.putExtra("errorMsg", baseResultWrapper.getMessage());
                            startActivity(intent9527);
                            break;
                        case 9195:
                            Intent intent9195 = new Intent(OpencvFaceActivity.this, AuthResultActivity.class);
                            intent9195.putExtra("statusCode", baseResultWrapper.getStatus_code());
                            intent9195.putExtra("statusType", 2);
                            intent9195.putExtra("errorMsg", baseResultWrapper.getMessage());
                            startActivity(intent9195);
                            break;
                        default:
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    AppTipsDialog appTipsDialog = new AppTipsDialog(OpencvFaceActivity.this, "提示", "服务繁忙，请稍后重试！");
                                    appTipsDialog.setClickListener(new AppTipsDialog.OnDialogClickListener() {
                                        @Override
                                        public void sureClick() {
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    AppManager.getAppManager().finishActivity(OpencvFaceActivity.class);
                                                }
                                            }, 1000);
                                        }

                                        @Override
                                        public void cancelClick() {
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    AppManager.getAppManager().finishActivity(OpencvFaceActivity.class);
                                                }
                                            }, 1000);
                                        }
                                    });
                                    appTipsDialog.show();
                                }
                            });
                            break;
                    }

                }

                @Override
                public void onFailed(String[] msg) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (loadingView != null) {
                                loadingView.dismiss();
                            }
                            loadingView = null;
                        }
                    });
                    // msg[0] carries the HTTP status code as text and must parse as an integer.
                    int statusCode = Integer.valueOf(msg[0]);
                    // A 500 is retried once with the same fields in a fresh task, since an
                    // AsyncTask can execute only once; any other code, or a second 500, shows the
                    // busy dialog and closes the screen after a second.
                    if (statusCode == 500 && isreTryed == false) {
                        isreTryed = true;
                        new ScanQrCodeUnLookAsyncTask().execute(baseUrlHost, userToken, qrCodeContent, longitude, latitude);
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AppTipsDialog appTipsDialog = new AppTipsDialog(OpencvFaceActivity.this, "提示", "服务繁忙，请稍后重试！");
                                appTipsDialog.setClickListener(new AppTipsDialog.OnDialogClickListener() {
                                    @Override
                                    public void sureClick() {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                AppManager.getAppManager().finishActivity(OpencvFaceActivity.class);
                                            }
                                        }, 1000);
                                    }

                                    @Override
                                    public void cancelClick() {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                AppManager.getAppManager().finishActivity(OpencvFaceActivity.class);
                                            }
                                        }, 1000);
                                    }
                                });
                                appTipsDialog.show();
                            }
                        });
                    }
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
