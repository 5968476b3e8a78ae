/*
 * Captures the front side of an ID card, uploads it and reports the outcome to the rest of the
 * app. onCreate sets up the OCR access token and the native quality-control model, which onDestroy
 * releases. It also wires the buttons and checks permissions. Tapping the card area opens the OCR
 * SDK's CameraActivity, and its result comes back through onActivityResult, which saves the photo
 * to the media store and hands it to submitIdCardImg. A successful upload sets canStartNextStep,
 * disables further captures, refreshes user info and sends a statistics call on a background task.
 * After that, the next-step button, the back-up button and the Back key post MessageAuth "1" over
 * EventBus before finishing.
 */
package com.dradalor.yuexingbao.plugins.ocridcard;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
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
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.bumptech.glide.Glide;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.model.MessageAuth;
import com.dradalor.yuexingbao.model.MessageIDCardBack;
import com.dradalor.yuexingbao.net.NetWorkManager;
import com.dradalor.yuexingbao.net.RequestCallBack;
import com.dradalor.yuexingbao.utils.APPAplication;
import com.dradalor.yuexingbao.utils.AppTipsDialog;
import com.dradalor.yuexingbao.utils.CamarePermissionDialog;
import com.telrivia.baselibrary.utils.FileUtil;
import com.dradalor.yuexingbao.utils.HttpUtils;
import com.dradalor.yuexingbao.utils.LoadingDialog;
import com.dradalor.yuexingbao.utils.ToSettingPermissionsUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OCRIDCardFrontActivity extends AppCompatActivity {

    /**
     * Request code used both by verifyStoragePermissions and by case 1 in
     * onRequestPermissionsResult, so the two must change together.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * The order matters: onRequestPermissionsResult reads grant results by index 0 to 2, which
     * follow this array's order (read storage, write storage, camera).
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE};

    private AlertDialog.Builder alertDialog;
    private ImageView backImgView;
    private TextView infoTextView;
    private ImageView frontImgView;
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;
    /**
     * Request code for the CameraActivity launch, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_CAMERA = 102;

    /**
     * At most one loading dialog is tracked; each show path dismisses the current one first, and
     * network callbacks set it back to null.
     */
    LoadingDialog loadingView;
    private Button nextStep;
    String idCardFrontFilePath;
    String dataMark;
    SharedPreferences sharedPreferences;
    Map<String,String> idcardFrontMap;
    /**
     * Set to true just before a captured image is uploaded; onFailed uses it to decide whether to
     * reset the preview to the default drawable.
     */
    boolean frontUpload=false;
    /**
     * Set only by a successful upload and cleared on failure; every exit path checks it to decide
     * whether to post MessageAuth "1".
     */
    boolean canStartNextStep;//顺利是否可以进行下一步操作 用来上传单独的身份证正面信息
    /**
     * Becomes true when verifyStoragePermissions passes in onCreate or when a later permission
     * request is granted; the capture click checks it before opening the camera.
     */
    boolean canUsedCamare;

    static {
        // Static, so it runs once at class load, before any instance inflates a layout that uses
        // vector drawables.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * For this request code, onActivityResult treats result code 2 as the signal to post
     * MessageIDCardBack "0" and finish.
     */
    public static final int REQUEST_CODE_CAMERA_FACE = 105;

    CamarePermissionDialog dialog;


    /**
     * Checks only read-storage access. If it is missing, this requests it with code 1000 and
     * returns false at once, before the user answers.
     */
    private boolean checkGalleryPermission() {
        int ret = ActivityCompat.checkSelfPermission(OCRIDCardFrontActivity.this, Manifest.permission
                .READ_EXTERNAL_STORAGE);
        if (ret != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
            return false;
        }
        return true;
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocridcard_front);
        // Both gates start closed on every creation; only a passed permission check and a
        // successful upload open them.
        canStartNextStep=false;
        canUsedCamare=false;
        alertDialog = new AlertDialog.Builder(this);
        infoTextView = findViewById(R.id.info_text_view);
        frontImgView = findViewById(R.id.idcard_front_img);
        backImgView = findViewById(R.id.idcard_back_img);
        nextStep = findViewById(R.id.next_step);
        nextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(canStartNextStep){ //可以进行下一步操作
                    EventBus.getDefault().post(MessageAuth.getInstance("1"));
                    OCRIDCardFrontActivity.this.finish();
                }else{
                    Toast.makeText(OCRIDCardFrontActivity.this,getResources().getString(R.string.idcard_front_tips),Toast.LENGTH_SHORT).show();
                }
            }
        });

        dataMark = APPAplication.getApplication().getDataMark();
        sharedPreferences=getSharedPreferences("dradalor_identityauth",MODE_PRIVATE);
        // commit writes synchronously, so the flag is already false before any click handler reads
        // it.
        sharedPreferences.edit().putBoolean("scaning_tag",false).commit();//初始化一次

        // 初始化本地质量控制模型,释放代码在onDestory中
        // 调用本地质量控制识别，必须调用此初始化
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();
            }
            @Override
            public void onError(OCRError error) {
            }
        }, getApplicationContext());
        // The model must be ready before the camera opens, because the launch passes
        // nativeEnableManual, which stops CameraActivity from initialising it itself; onDestroy
        // releases it.
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        // Codes 10, 11 and 12 map to fixed messages; any other code is shown as
                        // its plain number.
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
                        // The callback may run off the main thread, so the toast is posted to the
                        // main looper; finalMsg gives the Runnable an unchanging copy of msg.
                        final String finalMsg = msg;
                        (new Handler(Looper.getMainLooper())).post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(OCRIDCardFrontActivity.this,"错误原因： "+finalMsg,Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });

        findViewById(R.id.back_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving by the back-up button posts MessageAuth "1" only after a successful
                // upload; the activity finishes in both cases.
                if(canStartNextStep){
                    EventBus.getDefault().post(MessageAuth.getInstance("1"));
                }
                OCRIDCardFrontActivity.this.finish();
            }
        });

        findViewById(R.id.idcard_front).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without permission the click requests it again instead of opening the camera,
                // and the answer arrives in onRequestPermissionsResult.
                if(canUsedCamare){//拉起相机
                    // The camera stays closed while the scaning_tag preference is true; this
                    // activity itself only ever writes false to it.
                    if(sharedPreferences.getBoolean("scaning_tag",false)){
                        Toast.makeText(OCRIDCardFrontActivity.this,getResources().getString(R.string.idcard_scaning_error),Toast.LENGTH_SHORT).show();
                    }else{
                        // CameraActivity writes the photo to the file from FileUtil.getSaveFile
                        // and returns outputFilePath and contentType in its result Intent;
                        // onActivityResult checks that contentType is IDCardFront.
                        Intent intent = new Intent(OCRIDCardFrontActivity.this, CameraActivity.class);
                        intent.putExtra("outputFilePath",
                                FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                        intent.putExtra("nativeEnable",
                                true);
                        // 设置了之后CameraActivity中不再自动初始化和释放模型
                        // 请手动使用CameraNativeHelper初始化和释放模型
                        intent.putExtra("nativeEnableManual",
                                true);
                        intent.putExtra("contentType", "IDCardFront");
                        startActivityForResult(intent, REQUEST_CODE_CAMERA);
                    }
                }else{
                    verifyStoragePermissions(OCRIDCardFrontActivity.this);// 如果没有权限 再次请求权限
                }
            }
        });

        // If permissions are missing at start, the system request and the showTips dialog both
        // appear; a later grant dismisses the dialog.
        if(verifyStoragePermissions(this)){ //检测权限
            canUsedCamare=true;
        }else{
            showTips();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the card camera starts the upload path; each failure branch below
        // resets scaning_tag and shows the OCR-failed toast.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra("contentType");
                String filePath = data.getStringExtra("outputFilePath");
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(filePath);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    /*
                    处理找不到身份证文件的问题
                     */
                    sharedPreferences.edit().putBoolean("scaning_tag",false).commit();
                }
                Bitmap bitmap = BitmapFactory.decodeStream(fis);
                if (bitmap == null) {
                    // no picture came from the camera
                    sharedPreferences.edit().putBoolean("scaning_tag",false).commit();
                    Toast.makeText(OCRIDCardFrontActivity.this,getString(R.string.idcard_ocr_failed),Toast.LENGTH_SHORT).show();
                    return;
                }
                //将数据保存到相册
                String filePath2 = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
                //获取真实路径
                String realPath = getRealPathFromURI(Uri.parse(filePath2));

                // An empty or missing contentType skips both branches, so nothing is uploaded and
                // no toast appears.
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        // The media-store copy's path is uploaded, while the preview loads the
                        // camera's own output file.
                        idCardFrontFilePath=realPath;
                        //显示正面
                        Glide.with(this).load(filePath).into(frontImgView);
                        //正面图片上传到服务器
                        frontUpload=true;
                        submitIdCardImg(idCardFrontFilePath);
                    }else{//不相等 出现异常
                        sharedPreferences.edit().putBoolean("scaning_tag",false).commit();
                        Toast.makeText(OCRIDCardFrontActivity.this,getString(R.string.idcard_ocr_failed),Toast.LENGTH_SHORT).show();
                    }
                }
            }else{
                // An OK result with no Intent counts as a failed capture.
                sharedPreferences.edit().putBoolean("scaning_tag",false).commit();
                Toast.makeText(OCRIDCardFrontActivity.this,getString(R.string.idcard_ocr_failed),Toast.LENGTH_SHORT).show();
            }
        }else if(requestCode==REQUEST_CODE_CAMERA_FACE && resultCode==2){
            EventBus.getDefault().post(MessageIDCardBack.getInstance("0"));
            this.finish();
        }
    }

    /**
     * Reuses the single alertDialog builder and runs on the UI thread, so it can be called from
     * background callbacks.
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
     * 根据Uri获取图片的绝对路径
     *
     * @param uri
     * @return 查询到记录时返回该图片的绝对路径, 否则返回Uri的路径
     */
    private String getRealPathFromURI(Uri uri) {
        String res = null;
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (null == cursor) {
            res = uri.getPath();
        } else {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            res = cursor.getString(columnIndex);
            cursor.close();
        }
        return res;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the back-up button. Returning true consumes the key, so the default Back
        // handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(canStartNextStep){
                EventBus.getDefault().post(MessageAuth.getInstance("1"));
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Pairs with CameraNativeHelper.init in onCreate; the release must run before
        // super.onDestroy while the activity is still valid.
        CameraNativeHelper.release();
        super.onDestroy();
    }

    //上传正面信息到SV
    public void submitIdCardImg(String path){
        // A blocking loading dialog that cannot be cancelled covers the upload; both callbacks
        // dismiss it and clear loadingView.
        if (loadingView != null) {
            loadingView.dismiss();
        }
        loadingView = new LoadingDialog.Builder(this)
                .setMessage(getString(R.string.loading_text))
                .setCancelable(false)
                .create();
        loadingView.show();
        try {
            NetWorkManager.getInstance().idcardFrontCertification(path, new RequestCallBack() {
                @Override
                public void onSuccess(Map<String, Object> result) {
                    if (loadingView != null) {
                        loadingView.dismiss();
                    }
                    loadingView = null;
                    //成功可以进行下一步
                    canStartNextStep=true;
                    findViewById(R.id.idcard_front).setEnabled(false);
                    Toast.makeText(OCRIDCardFrontActivity.this.getApplicationContext(), OCRIDCardFrontActivity.this.getString(R.string.upload_idcard_success), Toast.LENGTH_SHORT).show();
                    uploadUserInfo();
                    if (!TextUtils.isEmpty(dataMark)) {
                        // Statistics take dataMark and an outcome flag, "1" on success and "0" on
                        // failure, and are skipped when dataMark is empty.
                        new CustemAsyncTask().execute(dataMark, "1");
                    }
                }

                @Override
                public void onFailed(int type, String msg) {

                    if (loadingView != null) {
                        loadingView.dismiss();
                    }
                    loadingView = null;
                    if(!TextUtils.isEmpty(dataMark)){
                        new CustemAsyncTask().execute(dataMark,"0");
                    }
                    // Clears the scanning flag so the user can capture the card again after a
                    // failure.
                    sharedPreferences.edit().putBoolean("scaning_tag",false).commit();
                    Log.e("NetWorkManager", "onFailed: errorCode=" + type + " msg=" + msg);
                    // Resets the path and preview only when the upload came from a fresh capture.
                    if(frontUpload){
                        idCardFrontFilePath=null;
                        frontImgView.setImageResource(R.drawable.def_idcard_front);
                    }
                    canStartNextStep=false;
                    frontUpload=false;
                    // The default message embeds the error code, so type 500 gives "上传失败:[500]，…";
                    // the codes listed below replace it with a fixed message.
                    String mReturn = "上传失败:" + "[" + type + "]" + "，请重新提交或切换到'身份信息'继续实名";
                    switch (type){
                        case 1085:
                            mReturn = "您的身份证已绑定成功，请返回个人中心查看";
                            break;
                        case 9208:
                            mReturn = "拍照人脸没有找到,请重新认证人脸认证";
                            break;
                        case 9213:
                            mReturn = "请将身份证正面对齐拍摄";
                            break;
                        case 9215:
                            mReturn = "证件图片上未找到人脸,请重新拍照";
                            break;
                        case 9992:
                            mReturn = "该身份证已经被使用过了";
                            break;
                        case 9998:
                            mReturn = "网络异常，请稍后重试";
                            break;
                    }
                    AppTipsDialog dialog = new AppTipsDialog(OCRIDCardFrontActivity.this, "提示", mReturn);
                    dialog.setClickListener(new AppTipsDialog.OnDialogClickListener() {
                        @Override
                        public void sureClick() {
                            return;
                        }

                        @Override
                        public void cancelClick() {
                            return;
                        }
                    });
                    dialog.show();
                }
            });
        }catch(Exception e){
            e.printStackTrace();
            // Covers exceptions thrown synchronously by the upload call itself; the dialog shows
            // the fixed code 502.
            AppTipsDialog dialog = new AppTipsDialog(this, "提示", "上传失败:[502]，请重新提交或切换到'身份信息'继续实名");
            dialog.setClickListener(new AppTipsDialog.OnDialogClickListener() {
                @Override
                public void sureClick() {
                    return;
                }

                @Override
                public void cancelClick() {

                }
            });
            dialog.show();
        }
    }

    //yyyyMMdd->yyyy.MM.dd格式
    private String splitDotFormat(String src) {
        // Reads the first eight characters as year, month and day, so "12345678" becomes
        // "1234.56.78". Characters past the eighth are dropped, and input shorter than eight
        // characters throws StringIndexOutOfBoundsException.
        StringBuilder builder = new StringBuilder();
        builder.append(src.substring(0,4));builder.append(".");builder.append(src.substring(4,6));
        builder.append(".");builder.append(src.substring(6,8));
        return builder.toString();
    }

    //yyyyMMdd->yyyy-MM-dd格式
    private String splitLineFormat(String src) {
        // Same slicing as splitDotFormat with hyphens, so "12345678" becomes "1234-56-78".
        StringBuilder builder = new StringBuilder();
        builder.append(src.substring(0,4));builder.append("-");builder.append(src.substring(4,6));
        builder.append("-");builder.append(src.substring(6,8));
        return builder.toString();
    }

    private boolean verifyStoragePermissions(Activity activity) {
        // Below API 23 permissions are granted at install time, so this reports success without
        // asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Check storage, phone state and camera permissions
        int permission1 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permission2 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE);
        int permission3 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);

        // Checks read storage, phone state and camera, but requests the whole PERMISSIONS_STORAGE
        // array. It returns false right away, and the grant arrives later in
        // onRequestPermissionsResult.
        if (permission1 != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED || permission3 != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
            return false;
        }
        return true;
    }

    /**
     * Sends the card-certification statistics call off the main thread. strings[0] is dataMark and
     * strings[1] is the outcome flag, and no result is passed back.
     */
    class CustemAsyncTask extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... strings) {
            HttpUtils.statisticsCardCert(strings[0], strings[1], APPAplication.getApplication().getDeviceId_2(), APPAplication.getApplication().getSys());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * 请求用户信息
     */
    public void uploadUserInfo() {
        // Called from the upload's onSuccess after loadingView has been cleared, so it opens a new
        // loading dialog for the user-info refresh.
        if (loadingView != null) {
            loadingView.dismiss();
        }
        loadingView = new LoadingDialog.Builder(this)
                .setMessage(getString(R.string.loading_text))
                .setCancelable(false)
                .create();
        loadingView.show();
        RequestCallBack callBack = new RequestCallBack() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (loadingView != null) {
                    loadingView.dismiss();
                }
                loadingView = null;
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                if (loadingView != null) {
                    loadingView.dismiss();
                }
                loadingView = null;

                // These two codes show the generic net_error string; any other code shows the
                // server's message as is.
                if (errorCode == 99999 || errorCode == 99998) {
                    Toast.makeText(OCRIDCardFrontActivity.this.getApplicationContext(), OCRIDCardFrontActivity.this.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(OCRIDCardFrontActivity.this.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
                Log.e("NetWorkManager", "onFailed: errorCode=" + errorCode + " msg=" + msg);

            }
        };
        // Passes an empty string as the first argument, and the callback only dismisses the dialog
        // or reports the error.
        NetWorkManager.getInstance().getAndflushUserInfo("", callBack);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case 1:
                // A denial of any of the first three permissions shows the tips dialog, unless one
                // is already open. Otherwise the camera is enabled and any tips dialog is closed;
                // an empty results array also takes this branch.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED ||
                       (grantResults.length > 1 && grantResults[1] != PackageManager.PERMISSION_GRANTED)||
                        (grantResults.length>2 && grantResults[2] !=PackageManager.PERMISSION_GRANTED)){
                    if(dialog==null){
                        showTips();
                    }
                } else {
                    canUsedCamare=true;
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog=null;
                    }
                }
                break;
        }
    }


    protected void showTips() {

        // Stored in the dialog field, so onRequestPermissionsResult can tell it is open and
        // dismiss it. Both buttons finish the activity, and the positive one first opens the app's
        // permission settings page.
        dialog = new CamarePermissionDialog(this);
        dialog.setMessage(getString(R.string.idcard_permissions_alert)).setOnClickBottomListener(new CamarePermissionDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                ToSettingPermissionsUtils.jumpPermissionPage(OCRIDCardFrontActivity.this);
                OCRIDCardFrontActivity.this.finish();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
                OCRIDCardFrontActivity.this.finish();
            }
        }).show();

    }

}
