/*
 * Takes a face photo with the front camera on a SurfaceView preview, shrinks and rotates it into a
 * cache-dir JPEG, and uploads it through NetWorkManager.clearAuthUploadFace. Each onResume calls
 * checkPermission, which requests missing permissions once or opens the camera through start();
 * isStarted and permissionsAsked keep either step from repeating. stop() releases the camera on
 * back, on surface destruction and before each reopen. Submit runs takePicture, then savePhoto,
 * which sets fileName, then uploadUserFaceInfo, which reads it. Results go to
 * ApplyDeletionResultActivity tagged with fromType 1, or to a tip dialog that finishes this
 * screen.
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
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.net.NetWorkManager;
import com.dradalor.yuexingbao.net.RequestCallBack;
import com.dradalor.yuexingbao.ui.ApplyDeletionResultActivity;
import com.dradalor.yuexingbao.utils.APPAplication;
import com.telrivia.baselibrary.utils.AppManager;
import com.dradalor.yuexingbao.utils.AppTipsDialog;
import com.dradalor.yuexingbao.utils.LoadingDialog;
import com.telrivia.baselibrary.utils.ToastUtils;
import com.dradalor.yuexingbao.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AuthDeletionFaceActivity extends AppCompatActivity  {
    private static final String TAG = "verifiActivity";
    /**
     * Request code given to requestPermissions.
     */
    private static final int TAKE_PHOTO_REQUEST_CODE = 11;
    private ImageView mBack;
    boolean isreTryed = false;

    private SurfaceView cameraView;
    /**
     * Null while no camera is held: start() sets it when open succeeds and stop() clears it. The
     * submit handler tests it to detect that capture cannot run.
     */
    private Camera camera;
    /**
     * From the CameraIndex extra, default the front-facing constant. start() falls back to it only
     * when no camera faces front.
     */
    private int cameraIndex;
     LoadingDialog loadingView;
    String p,userToken,areaCode,baseUrlHost,qrCodeContent;

    String longitude,latitude;

    /**
     * Path of the photo most recently written by savePhoto. uploadUserFaceInfo uploads whatever
     * this holds, so saving must come first.
     */
    private String fileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opencv_verifi);

        cameraIndex = getIntent().getIntExtra("CameraIndex", Camera.CameraInfo.CAMERA_FACING_FRONT);
        mBack = findViewById(R.id.back_up);
        // Reset so the camera is first opened from checkPermission on resume.
        isStarted = false;
        findViewById(R.id.submit_face).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The photo is taken only when Utils.isFastClick() returns true; otherwise a
                // centered toast asks the user to stop tapping repeatedly.
                if (Utils.isFastClick()){
                    if (camera == null) {
                        // the camera did not open (not allowed, or held by another app)
                        Toast.makeText(AuthDeletionFaceActivity.this, getString(R.string.camare_permissions_alert), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only the JPEG callback is given, so data is the compressed picture.
                    camera.takePicture(null, null, new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken(byte[] data, Camera camera) {
                            // The preview stops after takePicture, so it is restarted before
                            // saving. Face detection restarts only if the hardware reports support
                            // for at least one face.
                            camera.startPreview();
                            if (camera.getParameters().getMaxNumDetectedFaces() > 0) {
                                camera.startFaceDetection();
                            }
                            // Uploading waits for the file to be written because it reads
                            // fileName.
                            if (savePhoto(data)){
                                uploadUserFaceInfo();
                            } else {
                                Toast.makeText(AuthDeletionFaceActivity.this, "save photo fail", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }else {
                    ToastUtils.showCenterToast(AuthDeletionFaceActivity.this,"请不要连续点击(5秒内)");
                }

            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Releases the camera before the activity finishes.
                stop();
                AppManager.getAppManager().finishActivity(AuthDeletionFaceActivity.class);
            }
        });

        cameraView = findViewById(R.id.javaCameraView);
        cameraView.getHolder().addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // On a recreated surface the camera is reopened, but only after checkPermission
                // has started it once; until then the flag is false and this does nothing.
                if (isStarted){
                    isStarted = true;
                    start();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The camera is released with its surface and reopened by a later surfaceCreated.
                stop();
            }
        });


        // Registration lets AppManager.finishActivity(AuthDeletionFaceActivity.class) close this
        // screen from the back button and the tip dialogs.
        AppManager.getAppManager().addActivity(this);

        // Session and location values are copied once from the application object at creation.
        p = APPAplication.getApplication().getDataMark();
        userToken= APPAplication.getApplication().getUserToken();
        areaCode = "";
        baseUrlHost = getIntent().getStringExtra("baseUrlHost");
        qrCodeContent = getIntent().getStringExtra("qrCodeContent");

        longitude = APPAplication.getApplication().getLongitude();
        latitude = APPAplication.getApplication().getLatitude();
    }

    Handler delayedHandler = new Handler();
    /**
     * Becomes true when checkPermission first opens the camera. It blocks reopening on later
     * resumes and lets surfaceCreated reopen after surface loss.
     */
    boolean isStarted = false;
    /**
     * Set by the first permission request so that later resumes go straight to the camera check.
     */
    boolean permissionsAsked = false;



    /**
     * Scales the capture down to at most 300 px wide, rotates landscape images to portrait,
     * re-encodes as JPEG and writes it to a fresh cache file recorded in fileName. Returns false
     * only on IOException. Empty data bypasses decoding and writes an empty file.
     */
    private boolean savePhoto(byte[] data) {
        try {

            if (data.length != 0) {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                Bitmap tempBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                Matrix matrix = new Matrix();
                // Example: a 3264 px wide capture gets scale 300/3264 ≈ 0.092. Images already 300
                // px wide or less are not scaled.
                if (tempBitmap.getWidth()>300){
                    float scale = (float) 300 / tempBitmap.getWidth();
                    matrix.postScale(scale, scale);//缩放的比例
                }
                // Uses the pre-scale dimensions, so a 4000×3000 capture scaled to 300×225 ends up
                // 225×300.
                if (tempBitmap.getWidth() > tempBitmap.getHeight()) {
                    matrix.postRotate(270);//旋转270度
                }

                // One filtered pass applies both scale and rotation; with neither, the matrix is
                // identity.
                Bitmap imgBitmap = Bitmap.createBitmap(tempBitmap, 0, 0, tempBitmap.getWidth(),
                        tempBitmap.getHeight(), matrix, true); // 旋转bitmap
                int quality = 100;
                imgBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                int MaxImgMb = 40;
                // lower JPEG quality step by step while the image exceeds the size limit
                while ((outputStream.toByteArray().length/(1024*1024)) > MaxImgMb) {
                    outputStream.reset();
                    imgBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                    quality -= 10;
                }
                // The file receives the processed image, not the raw camera bytes.
                data = outputStream.toByteArray();
            }
            // Each capture gets a new timestamped name; older files stay in the cache dir.
            fileName = getCacheDir() + File.separator + System.currentTimeMillis() + "_face" + ".jpg";//照片保存路径
            FileOutputStream fos = new FileOutputStream(new File(fileName));
            fos.write(data);
            fos.flush();
            fos.close();
            return true;
        }catch (IOException e){
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Chooses the first front-facing camera, or cameraIndex when there is none, calls stop() so
     * any held camera is released first, then opens the chosen one and starts the preview.
     * Failures are only printed; if Camera.open throws, camera stays null and submit shows the
     * permission toast.
     */
    public void start() {
        int id = cameraIndex;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                id = i;
                break;
            }
        }

        stop();

        try {
            camera = Camera.open(id);
            // A 90-degree preview rotation suits the portrait layout; the saved photo is rotated
            // separately in savePhoto.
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
     * Has no effect when camera is null. Nulling the field after release prevents any later use of
     * the released Camera.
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
     * Queries the DATA column for a content URI and returns its value from the first row, closing
     * the cursor in finally.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            Log.i(TAG, "showSuccDialog: = " + cursor.getString(columnIndex));
            return cursor.getString(columnIndex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Runs on every onResume and requests all missing permissions of the three together, once.
     * The camera opens on a call that finds the camera granted (the photo goes to the cache dir),
     * and isStarted keeps later resumes from reopening it.
     */
    public void checkPermission() {
        List<String> permissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // Example: if only READ_EXTERNAL_STORAGE is missing, the first call requests it and leaves
        // the camera closed. The next resume skips the request and opens the camera, because
        // CAMERA is not in the list.
        if (permissionList.size() > 0 && !permissionsAsked) {
            // asked once: a refusal is not asked again on every return to the screen
            permissionsAsked = true;
            String[] pStr = new String[permissionList.size()];
            permissionList.toArray(pStr);
            ActivityCompat.requestPermissions(this, pStr, TAKE_PHOTO_REQUEST_CODE);
        } else if (!permissionList.contains(Manifest.permission.CAMERA)) {
            if (!isStarted){
                isStarted = true;
                start();
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
         // Resuming after the system permission dialog closes runs this check again, which opens a
         // newly granted camera.
         checkPermission();
    }

    /**
     * Shows a non-cancelable loading dialog and uploads the file at fileName through
     * NetWorkManager.clearAuthUploadFace. On success, ApplyDeletionResultActivity opens with
     * statusCode 1000; on failure, with 1002 and the message. Both carry fromType 1, unlike the
     * account variant.
     */
    public void uploadUserFaceInfo(){
        loadingView=new LoadingDialog.Builder(AuthDeletionFaceActivity.this).setMessage(getString(R.string.loading_text)).setCancelable(false).create();
        loadingView.show();
        try {
            NetWorkManager.getInstance().clearAuthUploadFace(fileName , new RequestCallBack() {
                @Override
                public void onSuccess(Map<String, Object> result) {
                    loadingView.dismiss();
                    loadingView=null;
                    Log.e(TAG,"onFailed:uploadUserFaceInfo onSuccess=");
                    Intent intent = new Intent(AuthDeletionFaceActivity.this,ApplyDeletionResultActivity.class);
                    intent.putExtra("statusCode",1000);intent.putExtra("fromType",1);
                    startActivity(intent);

                }

                @Override
                public void onFailed(int failedCode, String msg) {
                    loadingView.dismiss();
                    loadingView=null;
                    Log.e(TAG, "onFailed:uploadUserFaceInfo failedCode=" + failedCode+"  "+msg);

                    // 99998 and 99999 bring up a network-error tip rather than the result page,
                    // and either of its buttons closes this screen.
                    if (failedCode !=99998 && failedCode !=99999){
                        Intent intent = new Intent(AuthDeletionFaceActivity.this,ApplyDeletionResultActivity.class);
                        intent.putExtra("statusCode",1002);intent.putExtra("fromType",1);intent.putExtra("errorMsg",msg);
                        startActivity(intent);
                    }else {
                        AppTipsDialog appTipsDialog = new AppTipsDialog(AuthDeletionFaceActivity.this, "提示", "网络异常，请稍后重试！");
                        appTipsDialog.setClickListener(new AppTipsDialog.OnDialogClickListener() {
                            @Override
                            public void sureClick() {
                                AppManager.getAppManager().finishActivity(AuthDeletionFaceActivity.class);
                            }

                            @Override
                            public void cancelClick() {
                                AppManager.getAppManager().finishActivity(AuthDeletionFaceActivity.class);
                            }
                        });
                        appTipsDialog.show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            AppTipsDialog appTipsDialog = new AppTipsDialog(AuthDeletionFaceActivity.this,"提示","网络繁忙，请稍后重试!");
            appTipsDialog.setClickListener(new AppTipsDialog.OnDialogClickListener() {
                @Override
                public void sureClick() {
                    AppManager.getAppManager().finishActivity(AuthDeletionFaceActivity.class);
                }

                @Override
                public void cancelClick() {
                    AppManager.getAppManager().finishActivity(AuthDeletionFaceActivity.class);
                }
            });
            appTipsDialog.show();
        }
    }
}
