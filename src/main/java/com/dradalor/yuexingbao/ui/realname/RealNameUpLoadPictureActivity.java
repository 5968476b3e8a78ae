/*
 * Runs the ID-card front photo step of real-name verification. Tapping the photo frame checks
 * camera and storage permissions, then opens the OCR camera screen. The returned picture is
 * re-saved as a JPEG in the cache directory, compressed with LuBanUtils, and handed to the
 * presenter with the stored user token. The presenter answers through showuUploadAuthInfo or
 * showFail. Only the success path sets filePath, which the next button needs before it opens the
 * success screen. Two specific failure codes open the failure screen; both outcomes also send a
 * statistics report on a background task. OCR and the native camera helper are set up in initData
 * and the helper is released in onDestroy.
 */
package com.dradalor.yuexingbao.ui.realname;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.hjq.toast.ToastUtils;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.adsdk.HttpADUtils;
import com.dradalor.yuexingbao.presenter.RealNameUploadPresenter;
import com.dradalor.yuexingbao.view.IRealNameUploadView;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.BitmapFileSetting;
import com.telrivia.baselibrary.utils.FileUtil;
import com.telrivia.baselibrary.utils.LuBanUtils;
import com.telrivia.baselibrary.utils.MmkvUtils;
import com.telrivia.baselibrary.utils.PackageUtils;
import com.telrivia.baselibrary.utils.PermissionXUtils;
import com.telrivia.baselibrary.utils.log.KLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RealNameUpLoadPictureActivity  extends BaseActivity<RealNameUploadPresenter> implements IRealNameUploadView {



     /**
      * Path of the picture the server accepted; while it is null or empty, btn_next only shows a
      * toast instead of navigating.
      */
     String filePath;

    /**
     * Request code that ties the CameraActivity result back to onActivityResult; results with any
     * other code are ignored there.
     */
    private static final  int REQUEST_CODE_CAMERA = 102;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.frl_photo)
    FrameLayout frlPhoto;
    @BindView(R.id.btn_next)
    Button btnNext;

    String type;

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.iv_blue)
    ImageView ivBlue;

    /**
     * Uri of the last picture returned by the camera; showuUploadAuthInfo reads its path later, so
     * it must be set before the upload answer arrives.
     */
    Uri uri;
    /**
     * Permissions checked before the camera opens; the entries are added in onClick.
     */
    List<String> permissionList = new ArrayList<>();
    /**
     * Code and message of the last failure, kept so showActivity(1) can pass them to the failure
     * screen.
     */
    private String statusCode;
    private String message;

    @Override
    protected RealNameUploadPresenter createPresenter() {
        return new RealNameUploadPresenter(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Starts the OCR token request and the native camera helper before the user can open the
        // camera.
        OCRinit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_realname_upload;
    }


    /**
     * Next only navigates to the success screen once a successful upload has filled filePath; back
     * closes the current activity through AppManager.
     */
    @OnClick({R.id.iv_back,R.id.frl_photo,R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.frl_photo:
                // The camera opens only when isAllowPermission returns true for all three
                // permissions in the list; otherwise nothing further happens on this tap.
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissionList.add(Manifest.permission.CAMERA);
                if (PermissionXUtils.isAllowPermission(this,permissionList,"相机和存储权限未开启,请到设置-应用-悦通行开启相关权限")){
                    Intent intent = new Intent(this, CameraActivity.class);
                    // Tells the camera screen where to write the picture it takes.
                    intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                    // Native quality control with manual capture is switched on, and the content
                    // type marks the shot as an ID-card front, which onActivityResult checks
                    // before uploading.
                    intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE, true);
                    intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL, true);
                    intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                }
                break;
            case R.id.btn_next:
                if (TextUtils.isEmpty(filePath)) {
                    ToastUtils.show("请上传身份证正面照片");
                }else{
                    showActivity(0);
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for REQUEST_CODE_CAMERA is handled; a cancelled capture leaves uri and
        // filePath as they were.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            KLog.e("picture==",""+data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE));
            if (data != null) {
                String contentType  = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                // filePath is kept once the server has taken the picture (showuUploadAuthInfo).
                String picturePath = data.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH);
                // An empty path gives a null uri, so nothing is uploaded.
                uri = TextUtils.isEmpty(picturePath) ? null : Uri.fromFile(new File(picturePath));
                // Pictures whose content type is missing or is not ID-card front are not uploaded.
                if (!TextUtils.isEmpty(contentType)) {
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        if (uri !=null) {
                            upload(uri);
                        }
                    }
                }
            }
        }
    }



    /**
     * Re-encodes the captured picture as a full-quality JPEG in the cache directory, compresses it
     * with LuBanUtils and, when that yields a file, asks the presenter to upload it. Any
     * IOException is only printed, so the screen stays as it was and filePath is not set.
     */
    private void upload(Uri uri){
        try {
            // 获取图片文件
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
            // 获取当前时间，进一步转化为字符串
            Date date = new Date();
            // The file name joins two-digit year, month, day, hour, minute and second with dashes,
            // so two shots in the same second share one name.
            String str = DateFormat.format("yy-MM-dd-hh-mm-ss", date).toString();
            String fileName = str + ".jpg";
            // A null bitmap stops the method before any file is created.
            if (bitmap == null) {
                return;
            }
            // 获取图片路径
            File file = new File(getCacheDir(), fileName);
            boolean saved;
            // The stream is closed in finally, so a failing compress or flush still releases the
            // file; saved keeps compress's own success flag.
            FileOutputStream fos = new FileOutputStream(file);
            try {
                saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            // Only a JPEG that was actually written goes on to LuBanUtils.
            if (saved) {
                new LuBanUtils(this,file).setOnFileSuccess(new LuBanUtils.onFinishFile() {
                    @Override
                    public void onSuccess(File file) {
                        // The compressed file is sent with the token from MMKV; the answer comes
                        // back through showuUploadAuthInfo or showFail.
                        if (file != null) {
                            String token = MmkvUtils.getString("user_token");
                            presenter.requestUploadAuthInfo(token,file);
                        }
                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Success callback for the upload. It records the picture path so the next button works,
     * previews the picture in ivBlue, and sends the "33" statistics report.
     */
    @Override
    public void showuUploadAuthInfo(BaseBean baseBean) {
        filePath = uri.getPath();
        ToastUtils.show("图片上传成功,点击下一步");
        try {
            // A decode failure only prints the stack trace; filePath is already set, so the user
            // can still continue.
            Bitmap bitmap = BitmapFileSetting.decodeFile(filePath);
            ivBlue.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        new CustemADSAsyncTask().execute("33");
    }

    /**
     * Saves the failure's code and message first, because showActivity(1) reads those fields.
     * Codes 9992 and 1085 open the failure screen; any other code shows the message as a toast.
     * The "21" report is sent in both cases.
     */
    @Override
    public void showFail(BaseBean baseBean) {
        statusCode = baseBean.getStatus_code();
        message = baseBean.getMessage();
        if (Integer.parseInt( baseBean.status_code) == 9992 || Integer.parseInt( baseBean.status_code) == 1085) {
            showActivity(1);
        }else{
            ToastUtils.show(baseBean.message);
        }
        new CustemADSAsyncTask().execute("21");
    }


    /**
     * 0 成功  1 失败
     * @param type
     */
    private void showActivity(int type) {
        // Any other value does nothing; case 1 depends on statusCode and message having been set
        // by showFail.
        switch (type) {
            case 0:
                ARouter.getInstance().build("/realname/RealNameAuthSuccessActivity").navigation();
                break;
            case 1:
                ARouter.getInstance().build("/realname/RealNameAuthFailActivity")
                        .withString("statusCode",statusCode)
                        .withString("message",message)
                        .navigation();
                break;
        }
    }

    /**
     * Sends one statistics report off the main thread. The first argument selects "21" or "33",
     * and any other number sends nothing. The device id and OS string come from MMKV, and the
     * version name comes from PackageUtils.
     */
    class CustemADSAsyncTask extends AsyncTask<String,Void,Void> {

        @Override
        protected Void doInBackground(String... strings) {
            // At least one argument must be passed, and it must be a number, or Integer.valueOf
            // throws.
            int stats = Integer.valueOf(strings[0]);
            switch (stats) {
                case 21:
                    HttpADUtils.statisticsCommon("21", MmkvUtils.getString("device_id"),PackageUtils.getVersionName(),MmkvUtils.getString("android_os"));
                    break;
                case 33:
                    HttpADUtils.statisticsCommon("33",MmkvUtils.getString("device_id"),PackageUtils.getVersionName(),MmkvUtils.getString("android_os"));
                    break;
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }

    }


    /**
     * Requests an OCR access token, then initialises CameraNativeHelper with the OCR instance's
     * license; token errors have an empty handler.
     */
    private void OCRinit() {
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                String token = result.getAccessToken();
            }
            @Override
            public void onError(OCRError error) {
            }
        }, getApplicationContext());

        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        // Codes 10, 11 and 12 map to fixed messages; any other code is shown as
                        // its number.
                        switch (errorCode) {
                            case 10:
                                msg = "加载so失败，请确保apk中存在ui部分的so";
                                break;
                            case 11:
                                msg = "授权本地质量控制token获取失败";
                                break;
                            case 12:
                                msg = "本地质量控制";
                                break;
                            default:
                                msg = String.valueOf(errorCode);
                        }
                        String finalMsg = msg;
                        // The toast is posted with runOnUiThread, so it reaches the main thread
                        // whichever thread the callback runs on.
                        RealNameUpLoadPictureActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show("错误原因： "+finalMsg);
                            }
                        });

                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the native camera helper set up in OCRinit.
        CameraNativeHelper.release();
    }
}
