/*
 * Captures a face photo from the front camera, shrinks and saves it as a JPEG in the cache
 * directory, and uploads it for face verification. On a pass, it sends the scanned QR content and
 * the stored location to the server. onCreate wires the buttons and surface callbacks and reads
 * the token, location, host and QR content that later requests reuse; onResume runs the permission
 * check, which opens the camera through start(). Pressing submit takes a picture, savePhoto writes
 * it and stores its path in fileName, and uploadUserFaceInfo sends that file, so a successful save
 * must come first. The loading dialog, the retry flag and delayedHandler are instance state shared
 * by the upload callbacks and ScanQrCodeUnLookAsyncTask, while three AsyncTasks run the scan
 * request and two statistics calls off the main thread.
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
import com.dradalor.yuexingbao.ui.AuthFaceResultActivity;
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

import org.greenrobot.eventbus.EventBus;

public class OpencvFaceVerifiActivity extends AppCompatActivity {

    private static final String TAG = "verifiActivity";
    private SurfaceView cameraView;
    private ImageView mBack;
    /**
     * Camera id that start() uses only when no front-facing camera is found; it is read from the
     * "CameraIndex" extra and defaults to 1.
     */
    private int cameraIndex;
    /**
     * Full path of the last photo written by savePhoto; uploadUserFaceInfo uploads whatever path
     * this holds, so each save sets it before its upload.
     */
    private String fileName;
    private static final int TAKE_PHOTO_REQUEST_CODE = 11;
    /**
     * Filled once in onCreate: p gates the statistics tasks, which run only when it is non-empty;
     * userToken, qrCodeContent, longitude and latitude go into the scan request; baseUrlHost is
     * the prefix of its URL.
     */
    String p,userToken,areaCode,qrCodeContent,baseUrlHost,longitude,latitude;
    /**
     * Set on the first HTTP 500 from the scan request, so that request is repeated at most once
     * for the life of this activity; a second 500 shows the busy dialog instead.
     */
    boolean isreTryed=false;
    /**
     * Shared by the upload callbacks and the scan task; whichever path dismisses it sets it to
     * null, and the scan task checks for null because the upload path has normally cleared it
     * already.
     */
    LoadingDialog loadingView;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_opencv_verifi);

        cameraIndex = getIntent().getIntExtra("CameraIndex", 1);

        mBack = findViewById(R.id.back_up);
        // Reset here so that checkPermission, on the first resume, is the path that opens the
        // camera.
        isStarted=false;
        findViewById(R.id.submit_face).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                // Utils.isFastClick decides whether this press is far enough from the previous
                // one; a rejected press only shows a toast and takes no picture.
                if(Utils.isFastClick()) {
                    if (camera == null) {
                        // the camera did not open (not allowed, or held by another app)
                        Toast.makeText(OpencvFaceVerifiActivity.this, getString(R.string.camare_permissions_alert), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The shutter and raw callbacks are null and only the JPEG callback is given,
                    // so bytes holds JPEG data.
                    camera.takePicture(null, null, new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken (byte[] bytes, Camera camera) {
                            // The preview stops once a picture is taken, so it is restarted here
                            // to keep the screen live for another attempt.
                            camera.startPreview();
                            // Face detection is restarted only when the hardware reports it can
                            // detect at least one face.
                            if (camera.getParameters().getMaxNumDetectedFaces() > 0) {
                                camera.startFaceDetection();
                            }

                            // The upload reads fileName, which savePhoto sets, so the upload runs
                            // only after a successful save.
                            boolean isSaveSuccess = savePhoto(bytes);
                            if (isSaveSuccess) {

                                uploadUserFaceInfo();
                            } else {
                                Toast.makeText(OpencvFaceVerifiActivity.this, "save photo fail", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }   else {
                    ToastUtils.showCenterToast(OpencvFaceVerifiActivity.this, "请不要连续点击(5秒内)");
                }
            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The camera is released before the activity closes so the device is free for
                // other apps.
                stop();
                AppManager.getAppManager().finishActivity(OpencvFaceVerifiActivity.class);
            }
        });

        cameraView = findViewById(R.id.javaCameraView);
        cameraView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated (SurfaceHolder surfaceHolder) {
                // Reopens the camera only when a start has already happened, such as when the
                // surface is recreated after surfaceDestroyed released it; the first open comes
                // from checkPermission, which sets isStarted itself.
                if(isStarted)
                {
                    isStarted=true;
                    start();
                }

            }

            @Override
            public void surfaceChanged (SurfaceHolder surfaceHolder, int i, int i1, int i2) {

            }

            @Override
            public void surfaceDestroyed (SurfaceHolder surfaceHolder) {
                // The preview cannot outlive its surface, so the camera is released here;
                // isStarted stays true, so surfaceCreated reopens the camera when the surface
                // returns.
                stop();
            }
        });
        // Registering with AppManager lets the close paths below finish this activity by class
        // through finishActivity or finishAllActivityExcept.
        AppManager.getAppManager().addActivity(this);

        // The data mark, token and coordinates are read from the application object once at
        // creation, so requests use the values current when the screen opened.
        p= APPAplication.getApplication().getDataMark();
        userToken = APPAplication.getApplication().getUserToken();
        areaCode="";
        baseUrlHost = getIntent().getStringExtra("baseUrlHost");
        qrCodeContent=getIntent().getStringExtra("qrCodeContent");
        longitude=APPAplication.getApplication().getLongitude();
        latitude=APPAplication.getApplication().getLatitude();
        // Reports entry to the face camera only when a data mark exists.
        if (!TextUtils.isEmpty(p)) {
            new CustemIntoAsyncTask().
                    execute(p);
        }

    }


    /**
     * Returns true once the file is written and false on an IOException; an empty array skips all
     * image processing and is written as an empty file that still returns true.
     */
    private boolean savePhoto(byte[] buff){
        try{
            if(buff.length!=0) {
                ByteArrayOutputStream outStream=new ByteArrayOutputStream();
                Bitmap temp=BitmapFactory.decodeByteArray(buff, 0, buff.length);
                Matrix matrix = new Matrix();
                // The scale comes from the original width, so wide photos come out 500 pixels
                // wide; a 1920x1080 shot gets sc = 500/1920 ≈ 0.26 and becomes about 500x281.
                if (temp.getWidth() > 500) {
                    float sc = 500.0f / temp.getWidth();
                    matrix.postScale(sc, sc);
                }
                // A landscape frame is turned 270 degrees to portrait, so the 500x281 result above
                // ends as about 281x500; the createBitmap call below applies both transforms in
                // one step.
                if (temp.getWidth() > temp.getHeight())
                    matrix.postRotate(270);

                temp=Bitmap.createBitmap(temp, 0, 0, temp.getWidth(), temp.getHeight(), matrix, true);
                int nOptions=100;
                temp.compress(Bitmap.CompressFormat.JPEG,nOptions,outStream);
                // Each pass compresses at the current quality before lowering it, so the first
                // retry is again at 100, then 90, then 80; the loop stops at 400 KB by integer
                // division, so up to 410,623 bytes passes.
                while (outStream.toByteArray().length / 1024 > 400) { // 循环判断如果压缩后图片是否大于400kb,大于继续压缩
                    outStream.reset();// 重置baos即让下一次的写入覆盖之前的内容
                    temp.compress(Bitmap.CompressFormat.JPEG, nOptions, outStream);// 这里压缩options%，把压缩后的数据存放到baos中
                    nOptions -=10;// 每次都减少10
                }
                buff=outStream.toByteArray();
            }
            // A millisecond timestamp gives each capture its own file in the app cache directory.
            fileName = getCacheDir() + File.separator + System.currentTimeMillis() + "_face.jpg";
            FileOutputStream fos=new FileOutputStream(new File(fileName));
            fos.write(buff);
            fos.flush();
            fos.close();
            return true;
        }catch (IOException e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * isStarted records that the camera has been opened through checkPermission; permissionsAsked
     * limits the permission prompt to a single request.
     */
    boolean isStarted=false;
    boolean permissionsAsked = false;
    /**
     * Opens the first front-facing camera, falling back to cameraIndex, and shows its preview
     * rotated 90 degrees on cameraView, keeping the handle in camera; if Camera.open fails, camera
     * stays null, which the submit handler checks.
     */
    public void start () {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int cameraNum = cameraIndex;
        int numberOfCameras = Camera.getNumberOfCameras();
        // Example: where camera 0 faces back and camera 1 faces front, the loop stops at i = 1;
        // with no front camera, cameraNum keeps the cameraIndex value.
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraNum = i;
                break;
            }
        }

        // Any camera still held is released first, because Camera.open throws when the camera is
        // already in use.
        stop();

        try {
            camera = Camera.open(cameraNum);
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(cameraView.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no camera is held, so the back button, surface teardown and result paths
     * may each call it in any order.
     */
    public void stop () {

        if (camera != null) {
            // Clears the preview callback, stops the preview and releases the camera, then nulls
            // the field so later calls and the submit check see no camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private Camera camera;

    /**
     * Resolves a content Uri to a file path by reading the MediaStore DATA column of the first
     * row; the finally block closes the cursor whether or not a value is returned.
     */
    public static String getRealPathFromUri (Context context, Uri uri) {
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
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
     * 6.0动态权限处理
     */
    public void checkPermission () {

        // Collects only the permissions not yet granted, out of CAMERA, READ_EXTERNAL_STORAGE and
        // WRITE_EXTERNAL_STORAGE.
        List<String> permissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // After this request, the next onResume runs the check again, and the branch below starts
        // the camera once CAMERA is granted.
        if (permissionList.size() > 0 && !permissionsAsked) {
            // asked once: a refusal is not asked again on every return to the screen
            permissionsAsked = true;
            String[] permissions = new String[permissionList.size()];
            permissionList.toArray(permissions);
            ActivityCompat.requestPermissions(this, permissions, TAKE_PHOTO_REQUEST_CODE);
        } else if (!permissionList.contains(Manifest.permission.CAMERA)) {
            if (!isStarted) {
                isStarted=true;
                start();
            }

        }
    }

    @Override
    public void onResume () {
        super.onResume();
        // Runs on every resume, so returning to the screen rechecks permissions and starts the
        // camera if it has not been started yet.
        checkPermission();
    }

    /**
     * Shows a non-cancelable loading dialog and uploads the file at fileName, then handles the
     * outcome after a 2000 ms delay on delayedHandler: a flag of 1 starts the QR scan request, any
     * other flag goes to the face result screen, and a failed request reports -1 and offers to
     * leave.
     */
    public void uploadUserFaceInfo () {
        loadingView = new LoadingDialog.Builder(OpencvFaceVerifiActivity.this)
                .setMessage(getString(R.string.loading_text))
                .setCancelable(false)
                .create();
        loadingView.show();
        NetWorkManager.getInstance().faceCertificationSurfedNetAuth(fileName,"", new RequestCallBack() {
                    @Override
                    public void onSuccess (final Map<String, Object> responseMap) {
                        // delayedHandler belongs to the main thread, so the dialog and navigation
                        // code posted here runs on the main thread.
                        delayedHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingView.dismiss();
                                loadingView=null;
                                // The flag may arrive as a decimal string such as "1.0", so it is
                                // parsed as a double before the int cast: "1.0" gives 1.0 and then
                                // 1.
                                int flag=(int)Double.parseDouble(responseMap.get("flag").toString());
                                //uploadedFace 1
                                if (flag==1) {

                                    // The argument order must match what doInBackground reads:
                                    // host, token, QR content, longitude, latitude.
                                    new ScanQrCodeUnLookAsyncTask().execute(baseUrlHost,
                                            userToken,
                                            qrCodeContent,
                                            longitude,
                                            latitude);
                                    if (!TextUtils.isEmpty(p)) {
                                        new CustemUploadedAsyncTask().
                                                execute(p,String.valueOf(flag));
                                    }
                                } else {
                                    // Any flag other than 1 ends verification: the face result
                                    // screen opens, the camera is released, the flag is reported,
                                    // and every activity except X5BrowserActivity is finished.
                                    Intent intent = new Intent(OpencvFaceVerifiActivity.this, AuthFaceResultActivity.class);
                                    startActivity(intent);
                                    stop();
                                    if (!TextUtils.isEmpty(p)) {
                                        new CustemUploadedAsyncTask().
                                                execute(p, String.valueOf(flag));
                                    }
                                    AppManager.getAppManager().finishAllActivityExcept(X5BrowserActivity.class);
                                }
                            }
                        },  2000);
                    }

                    @Override
                    public void onFailed (int error, final String msg) {
                        delayedHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingView.dismiss();
                                loadingView=null;

                                //flag ,-1 ,Face Internet Request Fail
                                if (!TextUtils.isEmpty(p)) {
                                    // -1 is the flag reported when the upload request failed
                                    // instead of returning a flag.
                                    new CustemUploadedAsyncTask().
                                            execute(p, "-1");
                                }
                                Toast.makeText(getApplicationContext(),
                                        msg , Toast.LENGTH_SHORT)
                                        .show();

                                // The dialog tells the user the upload will continue in the
                                // background; both buttons then take the same close path.
                                AppTipsDialog appTipsDialog = new AppTipsDialog(OpencvFaceVerifiActivity.this,"提示", "数据上传繁忙，将转到后台上传");


                                appTipsDialog.setClickListener(new AppTipsDialog.OnDialogClickListener() {
                                    @Override
                                    public void sureClick() {

                                        // MessageAuth "1" is posted on EventBus for its
                                        // subscribers, and the screen closes a second later with
                                        // the camera released.
                                        EventBus.getDefault().post(
                                                MessageAuth.getInstance("1"));
                                        delayedHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                stop();
                                                AppManager.getAppManager().finishActivity(OpencvFaceVerifiActivity.class);

                                            }
                                        }, 1000);
                                    }

                                    @Override
                                    public void cancelClick() {
                                        EventBus.getDefault().post(
                                                MessageAuth.getInstance("1"));
                                        delayedHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                stop();
                                                AppManager.getAppManager().finishActivity(OpencvFaceVerifiActivity.class);
                                            }
                                        }, 1000);

                                    }
                                });
                                appTipsDialog.show();

                            }
                        },  2000);


                    }
                }
        );
    }


    /**
     * Created while the activity is constructed, so it posts to the main thread's looper; all
     * delayed upload handling goes through it.
     */
    Handler delayedHandler=new Handler();

    /**
     * Sends the scanned QR content, token and location to the scan endpoint and routes on the
     * status code of the reply; doInBackground starts the request through HttpUtils.newPost, and
     * its callbacks use runOnUiThread for dialogs.
     */
    class ScanQrCodeUnLookAsyncTask extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(String... params) {
            Map<String,String> map = new HashMap<>();
            map.put("token",params[1]);
            map.put("info",params[2]);
            map.put("longitude",params[3]);
            map.put("latitude",params[4]);
            // The coordinates are tagged as WGS84 and the client as android.
            map.put("map_type","WGS84");
            map.put("source","android");
            // baseUrlHost is joined directly to the path, so it must end with a path separator for
            // the URL to form correctly.
            HttpUtils.newPost(params[0]+"v2/card/scaninfo",
                    map,
                    new HttpUtils.PostCallBack() {
                        @Override
                        public void onSuccess(String result) {

                            // The dialog belongs to the main thread, so it is dismissed through
                            // runOnUiThread; the null check covers the usual case where the upload
                            // callback already dismissed it.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (null!=loadingView) {
                                        loadingView.dismiss();
                                    }
                                    loadingView=null;
                                }
                            });
                            // A TypeToken keeps the generic UnLookModel argument, so Gson fills
                            // getData() with that type.
                            Type resultType = new TypeToken<BaseResultWrapper<UnLookModel>>() {
                            }.getType();
                            BaseResultWrapper<UnLookModel> responseModel = new Gson().fromJson(result, resultType);

                            // Code 1000 continues by data type; 9527 and 9195 both open
                            // AuthResultActivity with the server message; any other code shows the
                            // busy dialog and closes the screen.
                            switch (responseModel.getStatus_code()) {
                                case 1000:
                                    // Only type 2 opens AuthResultActivity, with statusCode 1000
                                    // and statusType 2; any other type asks the user to upgrade
                                    // and then closes this screen.
                                    if (responseModel.getData().getType()== 2) {
                                        Intent intent = new Intent(OpencvFaceVerifiActivity.this, AuthResultActivity.class);
                                        intent.putExtra("statusCode", responseModel.getStatus_code());
                                        intent.putExtra("statusType",2);
                                        startActivity(intent);
                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                AppTipsDialog appTipsDialog=new AppTipsDialog(
                                                        OpencvFaceVerifiActivity.this,"提示", "未知服务，请升级应用程序！");

                                                appTipsDialog.setClickListener(new AppTipsDialog.OnDialogClickListener() {
                                                    @Override
                                                    public void sureClick() {

                                                        // Each dialog button closes this activity after 1000
                                                        // ms through AppManager; unlike the upload failure
                                                        // path, these close paths do not call stop() first.
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                AppManager.getAppManager().finishActivity(OpencvFaceVerifiActivity.class);

                                                            }
                                                        }, 1000);
                                                    }

                                                    @Override
                                                    public void cancelClick() {
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                AppManager.getAppManager().finishActivity(OpencvFaceVerifiActivity.class);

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
                                    Intent intent = new Intent(OpencvFaceVerifiActivity.this, AuthResultActivity.class);
                                    intent.putExtra("statusCode", responseModel.getStatus_code());
                                    intent.putExtra("statusType",2);
                                    intent.putExtra("errorMsg",responseModel.getMessage());
                                    startActivity(intent);
                                    break;
                                case 9195:
                                    Intent intent9195 = new Intent(OpencvFaceVerifiActivity.this, AuthResultActivity.class);
                                    intent9195.putExtra("statusCode", responseModel.getStatus_code());
                                    intent9195.putExtra("statusType",2);
                                    intent9195.putExtra("errorMsg",responseModel.getMessage());
                                    startActivity(intent9195);
                                    break;
                                default:
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            AppTipsDialog appTipsDialog=new AppTipsDialog(
                                                    OpencvFaceVerifiActivity.this,"提示", "服务繁忙，请稍后重试！");

                                            appTipsDialog.setClickListener(new AppTipsDialog.OnDialogClickListener() {
                                                @Override
                                                public void sureClick() {

                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            AppManager.getAppManager().finishActivity(OpencvFaceVerifiActivity.class);

                                                        }
                                                    }, 1000);
                                                }

                                                @Override
                                                public void cancelClick() {
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            AppManager.getAppManager().finishActivity(OpencvFaceVerifiActivity.class);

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
                        public void onFailed(String[] result) {


                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (null!=loadingView) {
                                        loadingView.dismiss();
                                    }
                                    loadingView=null;
                                }
                            });
                            // result[0] holds the failure status as text and must parse as an
                            // integer for this switch.
                            switch (Integer.valueOf(result[0])) {
                                case 500:
                                    // The first 500 starts a fresh task with the same five values;
                                    // isreTryed blocks a second retry, so a repeated 500 ends at
                                    // the busy dialog.
                                    if (!isreTryed) {
                                        isreTryed=true;
                                        new ScanQrCodeUnLookAsyncTask().execute(baseUrlHost,
                                                userToken,
                                                qrCodeContent,
                                                longitude,
                                                latitude);
                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                AppTipsDialog appTipsDialog=new AppTipsDialog(
                                                        OpencvFaceVerifiActivity.this,"提示", "服务繁忙，请稍后重试！");

                                                appTipsDialog.setClickListener(new AppTipsDialog.OnDialogClickListener() {
                                                    @Override
                                                    public void sureClick() {

                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                AppManager.getAppManager().finishActivity(OpencvFaceVerifiActivity.class);

                                                            }
                                                        }, 1000);
                                                    }

                                                    @Override
                                                    public void cancelClick() {
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                AppManager.getAppManager().finishActivity(OpencvFaceVerifiActivity.class);

                                                            }
                                                        }, 1000);

                                                    }
                                                });

                                                appTipsDialog.show();
                                            }

                                        });
                                    }
                                    break;
                                // Any other failure status shows the same busy dialog with no
                                // retry.
                                default:
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            AppTipsDialog appTipsDialog=new AppTipsDialog(
                                                    OpencvFaceVerifiActivity.this,"提示", "服务繁忙，请稍后重试！");

                                            appTipsDialog.setClickListener(new AppTipsDialog.OnDialogClickListener() {
                                                @Override
                                                public void sureClick() {


                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            AppManager.getAppManager().finishActivity(OpencvFaceVerifiActivity.class);

                                                        }
                                                    }, 1000);
                                                }

                                                @Override
                                                public void cancelClick() {
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            AppManager.getAppManager().finishActivity(OpencvFaceVerifiActivity.class);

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
                    });
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }

    /**
     * face upload result statistic tracking
     * parameters [p, flag]
     */
    class CustemUploadedAsyncTask extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {

            // flag is "1" on a pass, the server's other flag value otherwise, or "-1" when the
            // upload request failed; the device id and system value come from the application
            // object.
            HttpUtils.statisticsuploadedFace(params[0],
                    params[1],
                    APPAplication.getApplication().getDeviceId_2(),
                    APPAplication.getApplication().getSys());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }

    /**
     * Reports that the face camera screen was opened; onCreate starts it with p as its only
     * parameter, and the device id and system value are added from the application object.
     */
    class CustemIntoAsyncTask extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {
            HttpUtils.statisticsIntoFaceCamera(params[0],
                    APPAplication.getApplication().getDeviceId_2(),
                    APPAplication.getApplication().getSys());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            super.onPostExecute(aVoid);
        }
    }


}
