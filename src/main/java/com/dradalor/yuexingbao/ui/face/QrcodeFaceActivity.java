/*
 * Runs a face check before a scanned QR code is submitted, using a front-camera preview on a
 * SurfaceView. The flow starts when the surface is created, which opens the camera. A tap on the
 * submit button takes a photo, which is shrunk, saved to the cache directory and compressed by
 * LuBanUtils. The result is uploaded through FacePresenter. The presenter's IFaceView callbacks
 * then either send the QR content to the scan endpoint or show a message dialog. Scan results go
 * either to the auth result page via ARouter or to the same dialog. Background statistics requests
 * mark the page opening and the upload or scan outcome.
 */
package com.dradalor.yuexingbao.ui.face;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.toast.ToastUtils;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.adsdk.HttpADUtils;
import com.dradalor.yuexingbao.presenter.FacePresenter;
import com.dradalor.yuexingbao.view.IFaceView;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.bean.FaceBean;
import com.telrivia.baselibrary.bean.PictureBean;
import com.telrivia.baselibrary.bean.ScanQrcodeBean;
import com.telrivia.baselibrary.dialog.ShowMessageDialog;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.LoadDialog;
import com.telrivia.baselibrary.utils.LuBanUtils;
import com.telrivia.baselibrary.utils.MmkvUtils;
import com.telrivia.baselibrary.utils.PackageUtils;
import com.telrivia.baselibrary.utils.PermissionXUtils;
import com.telrivia.baselibrary.utils.log.KLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 扫码前的人脸认证
 */
@Route(path = "/face/QrcodeFaceActivity")
public class QrcodeFaceActivity extends BaseActivity<FacePresenter> implements IFaceView {
    /**
     * Set from the intent extra of the same name; the value "2" sends the photo to uploadNetFace,
     * and any other value sends it to uploadFace.
     */
    @Autowired
    String faceType;
    /**
     * Host passed, together with qrcodeContent, to requestScanQrcode once the face check passes.
     */
    @Autowired
    String urlHost;
    @Autowired
    String qrcodeContent;
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.submit_face)
    Button submitFace;
    /**
     * Permissions requested by onClick before a photo is taken.
     */
    List<String> permissionList = new ArrayList<>();
    /**
     * Non-null only between a successful open in start() and the next stop().
     */
    private Camera camera;
    /**
     * Path of the last photo written by savePhoto; the picture callback reads it right after a
     * successful save.
     */
    private String fileName;
    CountDownTimer countDownTimer;

    @Override
    protected FacePresenter createPresenter() {
        return new FacePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_human_face;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void initView() {
        getTitleBar().setTitle("人脸认证").setLineVisible(false).setLeft(R.mipmap.left_icon);
        getTitleBar().setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void onRightClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }
        });

    }

    /**
     * The camera's lifetime follows the surface: it opens when the surface is created and is
     * released when the surface is destroyed.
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
        // The surface callback must be registered here, before the surface exists, or
        // surfaceCreated would never open the camera.
        initSurfaace();
        CustemADSAsyncTask custemADSAsyncTask2 = new CustemADSAsyncTask();
        // Sends statistics event 24 in the background when the page's data is initialised.
        custemADSAsyncTask2.execute("24");
    }

    //倒计时结束时提示网络超时
    private void startCountDown() {
        // Fires once after 3000 ms; the 1000 ms ticks do nothing.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    ToastUtils.show("网络超时，请稍后重试");
                }
            }
        }.start();
    }

    @OnClick({R.id.submit_face})
    public void onClick() {
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.CAMERA);
        if (PermissionXUtils.isAllowPermission(this, permissionList,
                "相机和存储权限未开启,请到设置-应用-悦通行开启相关权限")) {

            // start() calls stop() before Camera.open, so a failed open leaves this null; the
            // check keeps takePicture from running with no camera.
            if (camera == null) {
                // the camera did not open (not allowed, or held by another app)
                Toast.makeText(QrcodeFaceActivity.this, getString(R.string.camare_permissions_alert), Toast.LENGTH_SHORT).show();
                return;
            }
            LoadDialog.getLoadDialog().loadFaceDialog(this);
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    // The preview halts after a picture is taken, so it is restarted here to keep
                    // the view live for a retry, and face detection is re-enabled where the
                    // hardware supports it.
                    camera.startPreview();
                    if (camera.getParameters().getMaxNumDetectedFaces() > 0) {
                        camera.startFaceDetection();
                    }
                    if (savePhoto(data)) {
                        File imgFile = new File(fileName);
                        LuBanUtils luBanUtils = new LuBanUtils(QrcodeFaceActivity.this, imgFile);
                        luBanUtils.setOnFileSuccess(new LuBanUtils.onFinishFile() {
                            @Override
                            public void onSuccess(File file) {
                                // The loading dialog stays open until a presenter callback
                                // (uploadFace, uploadNetFace or showFail) cancels it.
                                if (file != null) {
                                    String token = MmkvUtils.getString("user_token");
                                    if (faceType.equals("2")) {
                                        presenter.uploadNetFace(token, file);
                                    } else {
                                        presenter.uploadFace(token, file);
                                    }
                                }
                            }
                        });
                    } else {
                        LoadDialog.getLoadDialog().cancel();
                        Toast.makeText(QrcodeFaceActivity.this, "save photo fail", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    /**
     * 保存图片到缓存目录
     */
    private boolean savePhoto(byte[] data) {
        try {
            //先对图片进行缩放防爆OOM
            if (data.length != 0) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                Matrix matrix = new Matrix();
                //宽度超过500时按比例缩小
                if (bitmap.getWidth() > 500) {
                    float scale = 500f / bitmap.getWidth();
                    matrix.postScale(scale, scale);
                }
                //横屏时候的照片旋转270
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    // For example, a 1280×720 capture (wider than tall) is turned 270 degrees into
                    // portrait.
                    matrix.postRotate(270);
                }
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                int options = 100;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                // Each pass re-encodes at the current quality and then lowers it by 10. The passes
                // therefore use 100, 90, 80 and so on until the output is 400 KB or less.
                while (baos.toByteArray().length / 1024 > 400) {
                    baos.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                    options -= 10;
                }
                data = baos.toByteArray();
                // Only the transformed bitmap is recycled; the one decoded from data is replaced
                // without being recycled here.
                bitmap.recycle();
                baos.close();
            }
            fileName = this.getCacheDir() + File.separator + System.currentTimeMillis() + "_face" + ".jpg";
            FileOutputStream fileOutputStream = new FileOutputStream(new File(fileName));
            fileOutputStream.write(data);
            fileOutputStream.flush();
            fileOutputStream.close();

            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Opens the first front-facing camera, falling back to camera id 0 when none is found. Any
     * camera already held is released first. Open or preview errors are printed and swallowed.
     */
    public void start() {
        int cameraId = 0;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }

        stop();
        try {
            camera = Camera.open(cameraId);
            // Turns the preview 90 degrees so that it appears upright on a portrait screen.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Detaches any preview callback, stops the preview and releases the camera. Calling it again
     * is harmless because camera is reset to null.
     */
    public void stop() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the camera even if surfaceDestroyed has not already done so.
        stop();
    }

    @Override
    public void uploadNetFace(BaseBean<FaceBean> faceBeanBaseBean) {
        LoadDialog.getLoadDialog().cancel();
        if (faceBeanBaseBean.data.getFlag() == 1) {
            String token = MmkvUtils.getString("user_token");
            presenter.requestScanQrcode(urlHost, token, qrcodeContent, "", "");
        } else {
            showDialog("人脸对比有误,请重新拍照");
        }
    }

    @Override
    public void uploadForgetFace(BaseBean<PictureBean> faceBeanBaseBean) {
    }

    @Override
    public void uploadFace(BaseBean<FaceBean> faceBeanBaseBean) {
        LoadDialog.getLoadDialog().cancel();
        if (faceBeanBaseBean.data.getFlag() == 1) {
            String token = MmkvUtils.getString("user_token");
            presenter.requestScanQrcode(urlHost, token, qrcodeContent, "", "");
        } else {
            showDialog(faceBeanBaseBean.getMessage());
        }
        CustemADSAsyncTask custemADSAsyncTask2 = new CustemADSAsyncTask();
        custemADSAsyncTask2.execute("25");
    }

    @Override
    public void uploadLogoutFace(BaseBean faceBeanBaseBean) {
    }


    @Override
    public void showScanQrcode(BaseBean<ScanQrcodeBean> scanQrcodeBeanBaseBean) {
        if (scanQrcodeBeanBaseBean.data.getType() == 2) {

            showActivity(0, "" + scanQrcodeBeanBaseBean.getStatus_code(), scanQrcodeBeanBaseBean.getMessage());
        } else {
            showDialog(scanQrcodeBeanBaseBean.getMessage());
        }
    }

    @Override
    public void showScanFail(BaseBean baseBean) {
        KLog.e("BaseBean==" + baseBean.getStatus_code() + baseBean.getMessage());
        CustemADSAsyncTask custemADSAsyncTask2 = new CustemADSAsyncTask();
        custemADSAsyncTask2.execute("25");
        switch (baseBean.getStatus_code()) {
            case "9195":
            case "9527":
                showActivity(0, "" + baseBean.getStatus_code(), baseBean.getMessage());

                break;
            default:
                showDialog(baseBean.getMessage());
                break;
        }
    }

    @Override
    public void showFail(BaseBean baseBean) {
        // General failure path: closes the loading dialog so the user can try again, then shows
        // the server message.
        LoadDialog.getLoadDialog().cancel();
        showDialog(baseBean.getMessage());
    }

    /**
     * Both the cancel and confirm buttons only dismiss the dialog; neither retakes the photo nor
     * leaves the page.
     */
    private void showDialog(String message) {
        final ShowMessageDialog showMessageDialog = new ShowMessageDialog(this, true);
        showMessageDialog.setTitle("提示");
        showMessageDialog.setMessage(message);
        showMessageDialog.setNoOnclickListener("取消", new ShowMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                showMessageDialog.dismiss();
            }
        });
        showMessageDialog.setYesOnclickListener("确定", new ShowMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                showMessageDialog.dismiss();
            }
        });
        showMessageDialog.create();
        showMessageDialog.show();
    }


    /**
     * Only type 0 navigates. Every caller passes 0 with statusType fixed at "2", and any other
     * type does nothing.
     */
    private void showActivity(int type, String statusCode, String errorMsg) {
        if (type == 0) {
            ARouter.getInstance().build("/qrcode/AuthResultActivity")
                    .withString("statusCode", statusCode)
                    .withString("statusType", "2")
                    .withString("errorMsg", errorMsg)
                    .navigation();
        }
    }

    /**
     * Sends a statistics event off the UI thread. The first argument is parsed as an int, so a
     * non-numeric argument throws NumberFormatException. Only 24 and 25 send a request; both pass
     * the device id, app version name and OS value from MMKV.
     */
    class CustemADSAsyncTask extends AsyncTask<String, Void, Void> {
        public CustemADSAsyncTask() {
            super();
        }

        @Override
        protected Void doInBackground(String... urls) {
            int staticsType = Integer.valueOf(urls[0]);
            switch (staticsType) {
                case 24:
                    HttpADUtils.statisticsCommon("24", MmkvUtils.getString("device_id"), PackageUtils.getVersionName(), MmkvUtils.getString("android_os"));
                    break;
                case 25:
                    HttpADUtils.statisticsCommon("25", MmkvUtils.getString("device_id"), PackageUtils.getVersionName(), MmkvUtils.getString("android_os"));
                    break;
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

}
