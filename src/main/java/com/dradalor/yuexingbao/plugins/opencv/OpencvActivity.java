/*
 * Runs a front-camera face capture screen that turns one photo into a face-check upload and then a
 * server-side scan request. The preview is opened from onResume through checkPermission and start,
 * and released by stop when the surface goes away or the user leaves. A button press takes a JPEG,
 * which savePhoto shrinks, rotates and compresses into a cache file. uploadUserFaceInfo then sends
 * that file while a 15-second timer races it, and the shared uploadComplated flag lets only the
 * first outcome act. A passing result or the timer leads to ScanQrCodeUnLookAsyncTask, and the
 * statistics tasks report each step when dataMark is non-empty.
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
import com.dradalor.yuexingbao.model.MessageAuth;
import com.dradalor.yuexingbao.model.UnLookModel;
import com.dradalor.yuexingbao.net.NetWorkManager;
import com.dradalor.yuexingbao.net.RequestCallBack;
import com.dradalor.yuexingbao.ui.AuthResultActivity;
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
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity registers itself with AppManager in onCreate, and every exit path closes it through
 * AppManager.finishActivity(OpencvActivity.class) rather than finish().
 */
public class OpencvActivity extends AppCompatActivity {

    private static final String TAG = "OpencvActivity";
    /**
     * Request code sent with the permission request in checkPermission.
     */
    private static final int TAKE_PHOTO_REQUEST_CODE = 11;

    /**
     * Read from the "CameraIndex" extra, default 1, and used by start only as the fallback camera
     * id when no front-facing camera is found.
     */
    private int cameraIndex;
    private SurfaceView cameraView;
    private Camera camera;

    /**
     * Cache path of the most recent capture. savePhoto sets it and uploadUserFaceInfo reads it, so
     * a save must succeed before an upload starts.
     */
    private String fileName;
    /**
     * Becomes true once checkPermission has opened the camera and is never reset by stop. That
     * lets surfaceCreated reopen the camera after the surface is rebuilt, while checkPermission
     * does not open it twice.
     */
    boolean isStarted = false;
    /**
     * Limits the runtime permission request to one per activity instance.
     */
    boolean permissionsAsked = false;
    private ImageView mBack;

    String userToken;
    String areaCode;
    String baseUrlHost;
    String qrCodeContent;
    String longitude;
    String latitude;
    /**
     * Progress dialog for the upload. Every dismissal sets it to null, and the scan task's
     * UI-thread callbacks check for null before dismissing.
     */
    LoadingDialog loadingView;
    /**
     * When non-empty, statistics are reported for entering the screen and for each upload outcome.
     */
    String dataMark;
    /**
     * Created during construction, so it posts to the thread that built the activity. It is used
     * for the 500 ms pause before the camera is released and the next step runs.
     */
    Handler delayedHandler=new Handler();

    /**
     * Allows exactly one automatic retry of the scan request after an HTTP-style 500 code, across
     * all scan tasks of this activity.
     */
    boolean isreTryed=false;
    /**
     * Shared by the timer, onSuccess, onFailed and the exception path. Whichever reaches its check
     * first sets it, and the later ones return without showing a second dialog or sending a second
     * request.
     */
    boolean uploadComplated=false;
    /**
     * Fires once after 15 s when no result has arrived. Each outcome path cancels it and sets it
     * to null.
     */
    Timer uploadTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_opencv);

        cameraIndex = getIntent().getIntExtra("CameraIndex", 1);
        mBack = findViewById(R.id.back_up);
        isStarted = false;
        findViewById(R.id.submit_face).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The capture only proceeds when Utils.isFastClick() returns true; otherwise the
                // centred toast asks the user not to tap again within 5 seconds.
                if (Utils.isFastClick()) {
                    if (camera == null) {
                        // the camera did not open (not allowed, or held by another app)
                        Toast.makeText(OpencvActivity.this, getString(R.string.camare_permissions_alert), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // No shutter or raw callback is passed, so only the JPEG callback runs, with
                    // the encoded bytes.
                    camera.takePicture(null, null, new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken(byte[] data, Camera camera) {
                            // The Camera API stops the preview after takePicture, so it is
                            // restarted here. Face detection is restarted only when the hardware
                            // reports at least one detectable face, because startFaceDetection
                            // needs a running preview and support for it.
                            camera.startPreview();
                            if (camera.getParameters().getMaxNumDetectedFaces() > 0) {
                                camera.startFaceDetection();
                            }
                            // The upload reads fileName, so it must only run after savePhoto has
                            // returned true.
                            if (savePhoto(data)) {
                                uploadUserFaceInfo();
                            } else {
                                Toast.makeText(OpencvActivity.this, "save photo fail", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                } else {
                    ToastUtils.showCenterToast(OpencvActivity.this, "请不要连续点击(5秒内)");
                }

            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Releases the camera before the activity is finished, so the device is free for
                // the next screen.
                OpencvActivity.this.stop();
                AppManager.getAppManager().finishActivity(OpencvActivity.class);
            }
        });
        cameraView = findViewById(R.id.javaCameraView);
        cameraView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // 相机已启动过时，界面重建后重新打开
                if (isStarted) {
                    isStarted = true;
                    start();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Releasing here frees the camera whenever the surface is torn down. isStarted
                // stays true, so surfaceCreated reopens the camera when the surface returns.
                stop();
            }
        });
        // Registration is what lets the finishActivity(OpencvActivity.class) calls elsewhere in
        // this class find and close this screen.
        AppManager.getAppManager().addActivity(this);
        userToken = APPAplication.getApplication().getUserToken();
        areaCode = "";
        // ScanQrCodeUnLookAsyncTask prefixes this value directly to "v2/card/scaninfo", so it must
        // already end with a path separator.
        baseUrlHost = getIntent().getStringExtra("baseUrlHost");
        qrCodeContent = getIntent().getStringExtra("qrCodeContent");
        longitude = APPAplication.getApplication().getLongitude();
        latitude = APPAplication.getApplication().getLatitude();
        dataMark = APPAplication.getApplication().getDataMark();
        // Reports entry into the face camera once per onCreate, in the background.
        if (!TextUtils.isEmpty(dataMark)){
            new CustemIntoAsyncTask().execute(dataMark);
        }
    }

    /**
     * Decodes the JPEG and scales it so the width is at most 500 px, turning landscape shots
     * upright. It then re-encodes at falling quality until the file is at most 400 KB and writes
     * it to a new cache file. For a 1920×1080 frame, the scale is 500/1920 ≈ 0.26, giving about
     * 500×281, and the 270° turn gives 281×500. An empty buffer skips processing: an empty file is
     * written and true is still returned. Only an IOException yields false.
     */
    private boolean savePhoto(byte[] buffer) {
        try {
            if (buffer.length != 0) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                Bitmap bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
                // JPEG quality for the loop. Its first pass repeats quality 100, then tries 90, 80
                // and so on, one step per pass while the result is still too large.
                int headerCopy = 100;
                Matrix matrix = new Matrix();
                if (bitmap.getWidth() > 500) {
                    float scale = 500.0f / bitmap.getWidth();
                    matrix.postScale(scale, scale);
                }
                // Compares the decoded, unscaled bitmap, so any landscape image gets the 270° turn
                // after scaling.
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    matrix.postRotate(270f);
                }
                // Applies the scale and then the rotation in a single filtered copy; the matrix
                // stays identity when neither condition held.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                // Integer division in KB: 409,600 bytes gives 400 and stops the loop, while
                // 410,624 bytes gives 401 and triggers another pass at lower quality.
                while (baos.toByteArray().length / 1024 > 400) {
                    baos.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, headerCopy, baos);
                    headerCopy -= 10;
                }
                // The compressed bytes replace the camera bytes, so the file written below holds
                // the reduced image.
                buffer = baos.toByteArray();
                // The pixels are freed once their bytes are captured, because the bitmap is not
                // needed after compression.
                bitmap.recycle();
                baos.close();
            }
            // The millisecond timestamp gives each capture its own file in the app cache
            // directory, and fileName always points at the latest one.
            fileName = getCacheDir() + File.separator + System.currentTimeMillis() + "_face.jpg";
            FileOutputStream fos = new FileOutputStream(new File(fileName));
            fos.write(buffer);
            fos.flush();
            fos.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Picks the first front-facing camera, falling back to cameraIndex when there is none. It
     * opens that camera in portrait orientation with the surface as preview display and starts the
     * preview. If open or any setup step throws, the exception is only printed and camera may stay
     * null, which the submit button checks before capturing.
     */
    public void start() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int cameraid = cameraIndex;
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraid = i;
                break;
            }
        }
        // Any camera this activity still holds is released first, since Camera.open fails while
        // the same device is open.
        stop();

        try {
            camera = Camera.open(cameraid);
            // A fixed 90° display rotation for a portrait screen; the saved photo is turned
            // separately in savePhoto.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(cameraView.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Does nothing when no camera is open, so the back button, surface teardown, start and the
     * delayed exit runnables can all call it in any order. The preview callback is cleared before
     * release so no frame arrives afterwards.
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
     * Looks up the DATA column of the MediaStore row behind contentUri and returns its value from
     * the first row. The value is also logged. The cursor is closed in the finally block, even if
     * the column lookup throws.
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
     * Collects the camera and storage permissions not yet granted. It asks for them once, and
     * otherwise opens the camera as soon as camera permission is held, even if storage permissions
     * are missing.
     */
    public void checkPermission() {
        List<String> list = new ArrayList<>();

        // 检查是否已经有权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // On the first call with missing permissions, the request is made and the camera is not
        // opened here. On the next onResume the else branch runs.
        if (list.size() > 0 && !permissionsAsked) {
            // asked once: a refusal is not asked again on every return to the screen
            permissionsAsked = true;
            String[] requires = new String[list.size()];
            list.toArray(requires);
            // 有权限没有通过，需要申请
            ActivityCompat.requestPermissions(this, requires, TAKE_PHOTO_REQUEST_CODE);
        } else if (!list.contains(Manifest.permission.CAMERA)) {
            // 相机权限已通过，启动相机
            if (!isStarted) {
                isStarted = true;
                start();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the system permission dialog. A camera
        // permission granted there therefore opens the camera immediately.
        checkPermission();
    }

    /**
     * Starts the 15 s fallback timer, shows a non-cancellable loading dialog, and hands fileName
     * to faceCertificationWithIDCardV2. Exactly one outcome is acted on: the timer, onSuccess,
     * onFailed, or a synchronous exception from the call, chosen through uploadComplated.
     */
    public void uploadUserFaceInfo() {
        uploadTimer = new Timer();
        // TimerTask runs on the Timer's own thread after 15000 ms, so the dialog below is built
        // inside runOnUiThread.
        uploadTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (uploadTimer!=null){
                    uploadTimer.cancel();
                }

                // Cancelling and clearing the timer from inside its own task keeps the other
                // outcome paths from cancelling a finished timer.
                uploadTimer=null;
                if (uploadComplated){
                    return;
                }
                uploadComplated=true;
                // the dialog is made and shown on the UI thread, not the timer's
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Timeout path. Either button posts MessageAuth "1" on EventBus, then
                        // after 500 ms releases the camera and starts the scan request as if the
                        // check had passed. It reports statistic "2". The loading dialog stays up
                        // until the scan task's callback dismisses it.
                        AppTipsDialog niceDialog = new AppTipsDialog(OpencvActivity.this, "提示", "数据上传繁忙，将转到后台上传");
                        niceDialog.setClickListener(new AppTipsDialog.OnDialogClickListener() {
                            @Override
                            public void sureClick() {
                                EventBus.getDefault().post(MessageAuth.getInstance("1"));
                                delayedHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        OpencvActivity.this.stop();
                                        new ScanQrCodeUnLookAsyncTask().execute(baseUrlHost, userToken, qrCodeContent, longitude, latitude);
                                        if (!TextUtils.isEmpty(dataMark)){
                                            new CustemUploadedAsyncTask().execute(dataMark, String.valueOf("2"));
                                        }
                                    }
                                },500);
                            }
                            @Override
                            public void cancelClick() {
                                EventBus.getDefault().post(MessageAuth.getInstance("1"));
                                delayedHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        OpencvActivity.this.stop();
                                        new ScanQrCodeUnLookAsyncTask().execute(baseUrlHost, userToken, qrCodeContent, longitude, latitude);
                                        if (!TextUtils.isEmpty(dataMark)){
                                            new CustemUploadedAsyncTask().execute(dataMark, String.valueOf("2"));
                                        }
                                    }
                                },500);
                            }
                        });
                        niceDialog.show();
                    }
                });
            }
        },15000);
        // Not cancellable, so the user cannot leave the spinner while the upload or the following
        // scan request is pending.
        loadingView = new LoadingDialog.Builder(OpencvActivity.this)
                .setMessage(getString(R.string.loading_text))
                .setCancelable(false)
                .create();
        loadingView.show();
        try {
            NetWorkManager.getInstance().faceCertificationWithIDCardV2(fileName, "", new RequestCallBack() {
                @Override
                public void onSuccess(Map<String, Object> data) {
                    // The dialog is dismissed before the uploadComplated check, so the spinner
                    // also goes away when the timer has already taken over.
                    loadingView.dismiss();
                    loadingView = null;
                    if (uploadTimer!=null){
                        uploadTimer.cancel();
                    }
                    uploadTimer=null;
                    if (uploadComplated){
                        return;
                    }
                    uploadComplated=true;
                    Log.e(TAG, "onFailed:uploadUserFaceInfo onSuccess=");
                    // Reads data.flag through its text form, so a numeric value such as "1.0"
                    // becomes 1 by parseDouble and the int cast.
                    int flag = (int) Double.parseDouble(((Map) (data.get("data"))).get("flag").toString());
                    // Flag 1 continues to the scan request and leaves the loading dialog for the
                    // scan task to clear. Any other flag reports that flag, shows the server's
                    // "message", and closes the screen 500 ms after either button.
                    if (flag == 1) {
                        new ScanQrCodeUnLookAsyncTask().execute(baseUrlHost, userToken, qrCodeContent, longitude, latitude);
                        if (!TextUtils.isEmpty(dataMark)){
                            // The reported outcome is the flag value itself, so "1" here marks a
                            // passing check.
                            new CustemUploadedAsyncTask().execute(dataMark,String.valueOf(flag));
                        }
                    } else {
                        if (!TextUtils.isEmpty(dataMark)){
                            new CustemUploadedAsyncTask().execute(dataMark,String.valueOf(flag));
                        }
                        AppTipsDialog niceDialog = new AppTipsDialog(OpencvActivity.this, "提示", data.get("message").toString());
                        niceDialog.setClickListener(new AppTipsDialog.OnDialogClickListener() {
                            @Override
                            public void sureClick() {
                                delayedHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        OpencvActivity.this.stop();
                                        AppManager.getAppManager().finishActivity(OpencvActivity.class);
                                    }
                                },500);
                            }

                            @Override
                            public void cancelClick() {
                                delayedHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        OpencvActivity.this.stop();
                                        AppManager.getAppManager().finishActivity(OpencvActivity.class);
                                    }
                                },500);
                            }
                        });
                        niceDialog.show();
                    }
                }


                @Override
                public void onFailed(int failedCode, String failedMsg) {
                    // Same ordering as onSuccess: dismiss first, then stop the timer, then the
                    // uploadComplated guard.
                    loadingView.dismiss();
                    loadingView = null;
                    if (uploadTimer!=null){
                        uploadTimer.cancel();
                    }
                    uploadTimer=null;
                    if (uploadComplated){
                        return;
                    }
                    uploadComplated=true;
                    if (!TextUtils.isEmpty(dataMark)){
                        // "-1" is reported for a failed upload, distinct from "1", other flags and
                        // "2" for the timeout route.
                        new CustemUploadedAsyncTask().execute(dataMark,String.valueOf(-1));
                    }
                    Log.e(TAG, "onFailed:uploadUserFaceInfo failedCode=" + failedCode + "  " + failedMsg);
                    String msg = "";
                    // Codes 99999 and 99998 get a fixed network-error text; any other code shows
                    // failedMsg from the request layer.
                    if (failedCode == 99999 || failedCode == 99998) {
                        msg = "网络异常，请稍后重试！";
                    } else {
                        msg = failedMsg;
                    }
                    AppTipsDialog niceDialog = new AppTipsDialog(OpencvActivity.this, "提示", msg);
                    niceDialog.setClickListener(new AppTipsDialog.OnDialogClickListener() {
                        @Override
                        public void sureClick() {
                            delayedHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    OpencvActivity.this.stop();
                                    AppManager.getAppManager().finishActivity(OpencvActivity.class);
                                }
                            },500);
                        }

                        @Override
                        public void cancelClick() {
                            delayedHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    OpencvActivity.this.stop();
                                    AppManager.getAppManager().finishActivity(OpencvActivity.class);
                                }
                            },500);
                        }
                    });
                    niceDialog.show();
                }
            });
        } catch (Exception eFaceCertificationWithIDCard) {
            eFaceCertificationWithIDCard.printStackTrace();
            if (uploadTimer!=null){
                uploadTimer.cancel();
            }
            uploadTimer=null;
            if (uploadComplated){
                return;
            }
            uploadComplated=true;
            AppTipsDialog niceDialog = new AppTipsDialog(OpencvActivity.this, "提示", "数据上传繁忙，将转到后台上传");
            niceDialog.setClickListener(new AppTipsDialog.OnDialogClickListener() {
                @Override
                public void sureClick() {
                    EventBus.getDefault().post(MessageAuth.getInstance("1"));
                    delayedHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            OpencvActivity.this.stop();
                            new ScanQrCodeUnLookAsyncTask().execute(baseUrlHost, userToken, qrCodeContent, longitude, latitude);
                            if (!TextUtils.isEmpty(dataMark)){
                                new CustemUploadedAsyncTask().execute(dataMark, String.valueOf("2"));
                            }
                        }
                    },500);
                }
                @Override
                public void cancelClick() {
                    EventBus.getDefault().post(MessageAuth.getInstance("1"));
                    delayedHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            OpencvActivity.this.stop();
                            new ScanQrCodeUnLookAsyncTask().execute(baseUrlHost, userToken, qrCodeContent, longitude, latitude);
                            if (!TextUtils.isEmpty(dataMark)){
                                new CustemUploadedAsyncTask().execute(dataMark, String.valueOf("2"));
                            }
                        }
                    },500);
                }
            });
            niceDialog.show();
        }
    }

    /**
     * Sends the scan information to the server and routes the parsed reply. Parameters are, in
     * order, base URL, token, QR content, longitude and latitude. Status 1000 with data type 2, or
     * status 9195 or 9527, opens AuthResultActivity with statusType 2, and the latter two also
     * pass the server message. Other replies show a dialog and close the screen after 1 s.
     */
    class ScanQrCodeUnLookAsyncTask extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(final String... params) {
            HashMap<String, String> pdata = new HashMap<>();
            pdata.put("token", params[1]);
            pdata.put("info", params[2]);
            pdata.put("longitude", params[3]);
            pdata.put("latitude", params[4]);
            // Coordinates are labelled WGS84 for the server, whatever system produced the
            // application's stored values.
            pdata.put("map_type", "WGS84");
            pdata.put("source", "android");
            HttpUtils.newPost(params[0] + "v2/card/scaninfo", pdata, new HttpUtils.PostCallBack() {
                @Override
                public void onSuccess(String response) {
                    // The loading dialog from uploadUserFaceInfo is cleared on the UI thread,
                    // whichever thread delivers this callback.
                    OpencvActivity.this.runOnUiThread(new Runnable() {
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
                    // The reply is parsed with Gson into BaseResultWrapper<UnLookModel>; only
                    // status_code, message and data.type are read.
                    BaseResultWrapper<UnLookModel> resultWrapper = new Gson().fromJson(response, type);
                    int statusCode = resultWrapper.getStatus_code();
                    switch (statusCode) {
                        case 1000:
                            // Any type other than 2 under status 1000 shows the upgrade prompt and
                            // closes the screen instead of opening the result screen.
                            if (resultWrapper.getData().getType() == 2) {
                                Intent intent = new Intent(OpencvActivity.this, AuthResultActivity.class);
                                intent.putExtra("statusCode", resultWrapper.getStatus_code());
                                intent.putExtra("statusType", 2);
                                OpencvActivity.this.startActivity(intent);
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        AppTipsDialog niceDialog = new AppTipsDialog(OpencvActivity.this, "提示", "未知服务，请升级应用程序！");
                                        niceDialog.setClickListener(new AppTipsDialog.OnDialogClickListener() {
                                            @Override
                                            public void sureClick() {
                                                // The Handler is created inside a click on the UI
                                                // thread, so the 1 s delayed finish runs there too.
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        AppManager.getAppManager().finishActivity(OpencvActivity.class);
                                                    }
                                                }, 1000);
                                            }

                                            @Override
                                            public void cancelClick() {
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        AppManager.getAppManager().finishActivity(OpencvActivity.class);
                                                    }
                                                }, 1000);

                                            }
                                        });
                                        niceDialog.show();
                                    }
                                });
                            }
                            break;
                        case 9195:
                        case 9527:
                            Intent intent = new Intent(OpencvActivity.this, AuthResultActivity.class);
                            intent.putExtra("statusCode", resultWrapper.getStatus_code());
                            intent.putExtra("statusType", 2);
                            // Only these two codes pass the server message on to
                            // AuthResultActivity as "errorMsg".
                            intent.putExtra("errorMsg", resultWrapper.getMessage());
                            OpencvActivity.this.startActivity(intent);
                            break;
                        default:
                            // Every other status code shows the busy dialog and closes the screen
                            // after 1 s.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    AppTipsDialog niceDialog = new AppTipsDialog(OpencvActivity.this, "提示", "服务繁忙，请稍后重试！");
                                    niceDialog.setClickListener(new AppTipsDialog.OnDialogClickListener() {
                                        @Override
                                        public void sureClick() {
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    AppManager.getAppManager().finishActivity(OpencvActivity.class);
                                                }
                                            }, 1000);
                                        }

                                        @Override
                                        public void cancelClick() {
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    AppManager.getAppManager().finishActivity(OpencvActivity.class);
                                                }
                                            }, 1000);
                                        }
                                    });
                                    niceDialog.show();
                                }
                            });
                            break;
                    }
                }

                @Override
                public void onFailed(String[] data) {
                    OpencvActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (loadingView != null) {
                                loadingView.dismiss();
                            }
                            loadingView = null;
                        }
                    });
                    // data[0] carries the failure code as text. A first 500 starts one more
                    // identical request, and a second 500 or any other code shows the busy dialog.
                    int code = Integer.valueOf(data[0]);
                    if (code == 500 && !isreTryed) {//返回500时重试一次
                        isreTryed = true;
                        // The retry is built from the activity fields rather than params; they are
                        // the same values every caller passes.
                        new ScanQrCodeUnLookAsyncTask().execute(baseUrlHost, userToken, qrCodeContent, longitude, latitude);
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AppTipsDialog niceDialog = new AppTipsDialog(OpencvActivity.this, "提示", "服务繁忙，请稍后重试！");
                                niceDialog.setClickListener(new AppTipsDialog.OnDialogClickListener() {
                                    @Override
                                    public void sureClick() {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                AppManager.getAppManager().finishActivity(OpencvActivity.class);
                                            }
                                        }, 1000);
                                    }

                                    @Override
                                    public void cancelClick() {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                AppManager.getAppManager().finishActivity(OpencvActivity.class);
                                            }
                                        }, 1000);
                                    }
                                });
                                niceDialog.show();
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
    }

    /**
     * Reports entry into the face camera for the given dataMark, together with the device id and
     * system value from the application object.
     */
    class CustemIntoAsyncTask extends AsyncTask<String,Void,Void>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... event) {
            HttpUtils.statisticsIntoFaceCamera(event[0],APPAplication.getApplication().getDeviceId_2(), APPAplication.getApplication().getSys());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Reports an upload outcome. params[0] is dataMark and params[1] the outcome code: the server
     * flag, "-1" for a failed upload, or "2" for the timeout and background route. The device id
     * and system value come from the application object.
     */
    class CustemUploadedAsyncTask extends AsyncTask<String,Void,Void>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {
            HttpUtils.statisticsuploadedFace(params[0],params[1], APPAplication.getApplication().getDeviceId_2(), APPAplication.getApplication().getSys());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }
}
