/*
 * Captures a face photo from the front camera and uploads it for the logout check. A surface
 * callback opens the camera once the preview surface exists and releases it when the surface is
 * destroyed. The submit button checks storage and camera permissions and takes a picture. It
 * shrinks the picture into a JPEG in the cache directory, passes the file to LuBanUtils and sends
 * the result with the stored user token through FacePresenter. The presenter answers through
 * uploadLogoutFace or showFail; each closes the loading dialog and routes to the logout status
 * screen with the returned status code.
 */
package com.dradalor.yuexingbao.ui.face;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.presenter.FacePresenter;
import com.dradalor.yuexingbao.view.IFaceView;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.bean.FaceBean;
import com.telrivia.baselibrary.bean.PictureBean;
import com.telrivia.baselibrary.bean.ScanQrcodeBean;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.LoadDialog;
import com.telrivia.baselibrary.utils.LuBanUtils;
import com.telrivia.baselibrary.utils.MmkvUtils;
import com.telrivia.baselibrary.utils.PermissionXUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LogoutFaceActivity extends BaseActivity<FacePresenter> implements IFaceView {
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.submit_face)
    Button submitFace;
    /**
     * Set by start and cleared by stop. It is null whenever no camera is open, including after
     * Camera.open has thrown.
     */
    private Camera camera;
    /**
     * Path written by savePhoto and read right after it in the picture callback.
     */
    private String fileName;
    /**
     * Permissions checked before a picture is taken; onClick appends the three entries.
     */
    List<String> permissionList = new ArrayList<>();

    @Override
    protected FacePresenter createPresenter() {
        return new FacePresenter(this);
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_human_face;
    }

    @Override
    protected void initView() {
        TitleBar titleBar = getTitleBar();
        titleBar.setTitle("核对认证信息").setLineVisible(false).setLeft(R.mipmap.left_icon);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });
    }


    /**
     * The camera's life is tied to the surface: opening needs a holder to preview into, and
     * surfaceDestroyed frees the camera when the surface goes away.
     */
    private void initSurfaace() {
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                start();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                stop();
            }
        });
    }

    @Override
    protected void initData() {
        // Only registers the callback here; the camera opens later, when the surface is created.
        initSurfaace();
    }

    @OnClick(R.id.submit_face)
    public void onClick() {
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.CAMERA);
        if (PermissionXUtils.isAllowPermission(this, permissionList,"相机和存储权限未开启,请到设置-应用-悦通行开启相关权限")){
            if (camera == null) {
                // the camera did not open (not allowed, or held by another app)
                Toast.makeText(LogoutFaceActivity.this, getString(R.string.camare_permissions_alert), Toast.LENGTH_SHORT).show();
                return;
            }
            // The loading dialog stays up until the presenter reports back or saving the photo
            // fails.
            LoadDialog.getLoadDialog().loadFaceDialog(this);
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    // takePicture stops the preview, so it is restarted here, with face detection
                    // where the device reports support, to keep the view live for a retry.
                    camera.startPreview();
                    if (camera.getParameters().getMaxNumDetectedFaces() > 0) {
                        camera.startFaceDetection();
                    }
                    boolean state = savePhoto(data);
                    if (state) {
                        // fileName was just set by savePhoto, so this points at the photo written
                        // a moment ago.
                        File file = new File(fileName);
                        new LuBanUtils(LogoutFaceActivity.this,file).setOnFileSuccess(new LuBanUtils.onFinishFile() {
                            @Override
                            public void onSuccess(File file) {
                                // If LuBanUtils returns null, nothing is uploaded and the loading
                                // dialog stays showing.
                                if (null!=file){
                                    upload(file);
                                }
                            }
                        });

                    } else {
                        LoadDialog.getLoadDialog().cancel();
                        Toast.makeText(LogoutFaceActivity.this, "save photo fail", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }
    protected void upload(File file) {
        // The token is read from MMKV under user_token, and the presenter sends it along with the
        // compressed file.
        String token = MmkvUtils.getString("user_token");
        presenter.uplodLogoutFace(token,file);
    }

    // 保存图片
    private boolean savePhoto(byte[] data) {
        // Returns true once the bytes, compressed or not, are written to a new timestamped file in
        // the cache directory, and false on any IOException.
        try {
            //压缩图片大小
            if (data.length != 0) {
                //质量压缩
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                Bitmap bitmap=BitmapFactory.decodeByteArray(data,0,data.length);
                Matrix matrix = new Matrix();
                // Scales the width down to 500 pixels and keeps the aspect ratio. For example,
                // 2000 pixels wide gives a factor of 0.25, so 2000x1500 becomes 500x375.
                if (bitmap.getWidth() > 500) {
                    float scaleWidth=((float) 500 / bitmap.getWidth());
                    matrix.postScale(scaleWidth, scaleWidth);//缩小的比例
                }
                // The landscape check uses the decoded size before the matrix is applied; a
                // 2000x1500 frame is turned 270 degrees to portrait.
                if (bitmap.getWidth()>bitmap.getHeight()){
                    //根据实际旋转
                    matrix.postRotate(270);
                }
                bitmap=Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
                int quality=100;
                // 把压缩过的数据覆盖原数组内容
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                // Re-encodes until the output is at most 400 KB, using integer KB, so 400.9 KB
                // passes. Each pass encodes at the current quality before lowering it by 10, so
                // the retries run 100, 90, 80 and so on.
                while ((baos.toByteArray().length / 1024)>400){
                    baos.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                    quality-=10;
                }
                data= baos.toByteArray();
                bitmap.recycle();
                baos.close();
            }
            // When data was empty, this is reached with the original bytes, so an empty file is
            // still written and reported as success.
            fileName = getCacheDir() + File.separator + System.currentTimeMillis() + "_face.jpg";
            FileOutputStream outstr = new FileOutputStream(new File(fileName));
            outstr.write(data);
            outstr.flush();
            outstr.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void start() {
        // Defaults to camera 0 when no front-facing camera exists; otherwise the loop stops at the
        // first front camera.
        int mCurrentCamId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        int numCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                mCurrentCamId = i;
                break;
            }
        }
        // Releases any camera already held, so a re-created surface does not try to open a second
        // instance.
        stop();
        // If Camera.open throws because the camera is busy or not permitted, camera stays null
        // (stop cleared it), and onClick then shows the alert instead of capturing.
        try {
            camera = Camera.open(mCurrentCamId);// 创建Camera实例
            // Rotates only the on-screen preview for portrait; the orientation of the captured
            // JPEG is handled in savePhoto.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (RuntimeException re) {
            re.printStackTrace();
        }
    }

    public void stop() {
        if (camera != null) {
            // The preview callback is cleared and the preview stopped before release. The released
            // object must not be used again, hence the null.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also frees the camera here in case surfaceDestroyed has not already done so.
        stop();
    }

    /**
     * Only uploadLogoutFace and showFail are acted on in this screen; the other IFaceView
     * callbacks are empty.
     */
    @Override
    public void uploadFace(BaseBean<FaceBean> faceBean) {

    }

    @Override
    public void uploadNetFace(BaseBean<FaceBean> faceBean) {

    }

    @Override
    public void uploadForgetFace(BaseBean<PictureBean> pictureBean) {

    }

    @Override
    public void showScanQrcode(BaseBean<ScanQrcodeBean> scanQrcodeBean) {

    }

    @Override
    public void showScanFail(BaseBean scanFailBean) {

    }

    @Override
    public void uploadLogoutFace(BaseBean baseBean) {
        LoadDialog.getLoadDialog().cancel();
        ToastUtils.show("认证成功");
        // Success routes to the status screen with the server's status code, the same as the
        // failure path below.
        showActivity(baseBean.getStatus_code());
    }
    private void showActivity(String statusCode){
        ARouter.getInstance().build("/logout/LogoutStatusActivity").withString("statusCode",statusCode).navigation();
    }

    @Override
    public void showFail(BaseBean baseBean) {
        LoadDialog.getLoadDialog().cancel();
        // The toast shows the server's message, and navigation still happens, carrying the failure
        // status code.
        ToastUtils.show(baseBean.message);
        showActivity(baseBean.getStatus_code());
    }
}
