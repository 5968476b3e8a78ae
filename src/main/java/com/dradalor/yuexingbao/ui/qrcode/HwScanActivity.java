/*
 * Runs a QR-code scanner built on Huawei's scan kit and checks the scanned link against a fixed
 * list of hosts. A valid link is sent to the presenter together with the stored user token and
 * location. The scanner view is built in getOnCreate, added to the rim frame in initView, and
 * given every lifecycle call. The presenter answers through showScanQrcode or showFail, which turn
 * the status into the result page, the face-auth tip page, a toast or a dialog. Ad statistics
 * events are sent in the background on init and on each answer.
 */
package com.dradalor.yuexingbao.ui.qrcode;

import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.toast.ToastUtils;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.adsdk.HttpADUtils;
import com.dradalor.yuexingbao.presenter.ScanQrcodePresenter;
import com.dradalor.yuexingbao.view.IScanQrcodeView;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.bean.ScanQrcodeBean;
import com.telrivia.baselibrary.dialog.ShowMessageDialog;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.MmkvUtils;
import com.telrivia.baselibrary.utils.PackageUtils;
import com.telrivia.baselibrary.utils.log.KLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 华为二维码识别
 */
public class HwScanActivity extends BaseActivity<ScanQrcodePresenter> implements IScanQrcodeView {


    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.rim)
    FrameLayout rim;

    private int mScreenWidth;
    private int mScreenHeight;
    /**
     * Side of the square scan window in dp; initConfig converts it to pixels using the screen
     * density.
     */
    private final int SCAN_FRAME_SIZE = 240;
    private RemoteView remoteView;


    @Override
    protected ScanQrcodePresenter createPresenter() {
        return new ScanQrcodePresenter(this);
    }

    @Override
    protected void initView() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rim.addView(remoteView, params);
        // Only the first decoded code is used; an empty result or a blank value is dropped without
        // any feedback.
        remoteView.setOnResultCallback(result -> {
            //判断扫描结果是否为空
            if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                if (checkData(result)) {
                    String userToken = MmkvUtils.getString("user_token");
                    // urlHost and qrcodeStr were set by checkData just before this call, so they
                    // belong to this scan.
                    presenter.requestScanQrcode(urlHost, userToken, qrcodeStr, MmkvUtils.getString("user_lng"), MmkvUtils.getString("user_lat"));
                }
            }
        });
    }

    /**
     * Both fields are rewritten by checkData on every non-empty scan and later passed on to the
     * face-auth tip page.
     */
    String qrcodeStr;
    String urlHost;

    /**
     * The match is exact: the part of the link before '?' must equal one entry, trailing slash
     * included.
     */
    private static final List<String> validUrlArray = new ArrayList<>(Arrays.asList("https://scan-a.example/",
            "https://scan-b.example/", "http://scan-test.example/"));


    private boolean checkData(HmsScan[] result) {
        String qrcode = result[0].getOriginalValue();
        KLog.e("result===", qrcode);
        if (!qrcode.startsWith("https://")) {
            if (qrcode.length() > 8) {
                qrcode = "https://" + qrcode.substring(7, qrcode.length());
            }
        }
        //只取网址，忽略后面的参数
        String[] url = qrcode.split("\\?");
        urlHost = url[0];
        qrcodeStr = qrcode;
        KLog.e("qrcode==" + qrcode + "urlHost==" + urlHost);
        // Both fields are already updated even when the check fails and the toast is shown.
        if(!validUrlArray.contains(urlHost)){
            ToastUtils.show("二维码格式错误");
            return false;
        }else{
            return true;
        }
    }

    @Override
    protected void initData() {
        HwScanActivity.CustemADSAsyncTask task = new HwScanActivity.CustemADSAsyncTask();
        // Event code "29" is sent once when the screen's data is initialised; "23" is sent on each
        // presenter answer.
        task.execute("29");
    }

    @Override
    protected void getOnCreate(Bundle savedInstanceState) {
        // The scanner view is built and created before super.getOnCreate, because initView adds
        // remoteView to the layout and needs it to exist.
        initConfig();
        remoteView.onCreate(savedInstanceState);
        super.getOnCreate(savedInstanceState);
    }

    private void initConfig() {
        float density = getResources().getDisplayMetrics().density;
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;
        Rect rect = new Rect();
        // Centres a square of SCAN_FRAME_SIZE dp. At density 3 on a 1080x1920 screen the side is
        // 720 px, giving left 180, right 900, top 600 and bottom 1320.
        rect.left = mScreenWidth / 2 - ((int) (SCAN_FRAME_SIZE * density)) / 2;
        rect.right = mScreenWidth / 2 + ((int) (SCAN_FRAME_SIZE * density)) / 2;
        rect.top = mScreenHeight / 2 - ((int) (SCAN_FRAME_SIZE * density)) / 2;
        rect.bottom = mScreenHeight / 2 + ((int) (SCAN_FRAME_SIZE * density)) / 2;

        // Decoding is limited to QR codes inside this box.
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect)
                .setFormat(HmsScan.QRCODE_SCAN_TYPE).build();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle callback is forwarded to the scanner view after the base call, so the
        // camera follows the activity's state.
        remoteView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    @OnClick(R.id.back_img)
    public void onClick() {
        AppManager.getAppManager().finishActivity();
    }

    String errorMsg;
    String statusCode;
    String statusType;
    ShowMessageDialog showMessageDialog;

    @Override
    public void showScanQrcode(BaseBean<ScanQrcodeBean> bean) {
        HwScanActivity.CustemADSAsyncTask task = new HwScanActivity.CustemADSAsyncTask();
        task.execute("23");

        statusCode = bean.getStatus_code() + "";
        errorMsg = bean.getMessage();
        KLog.e("scanResult", statusCode + errorMsg);
        // Type 2 opens the result page with the status code and message; any other type only shows
        // a toast of the message followed by the code.
        if (bean.data.getType() == 2) {
            showActivity(0, statusCode, errorMsg);
        } else {
            ToastUtils.show(bean.getMessage() + bean.getStatus_code());
        }
    }

    @Override
    public void showFail(BaseBean bean) {
        HwScanActivity.CustemADSAsyncTask task = new HwScanActivity.CustemADSAsyncTask();
        task.execute("23");

        // The status code must be numeric; otherwise parseInt throws NumberFormatException.
        int errorCode = Integer.parseInt(bean.getStatus_code());
        errorMsg = bean.getMessage();
        KLog.e("errorMsg==", errorMsg + errorCode);
        // 9179 and 9180 open the face-auth tip page with faceType "2" and "1"; 9195 and 9527 open
        // the result page; 1011 is ignored; any other code shows a dialog.
        switch (errorCode) {
            //跳转至人脸认证提示页
            case 9179:
                showActivity(2, errorCode + "", errorMsg);
                break;
            case 9180:
                showActivity(1, errorCode + "", errorMsg);
                break;
            //跳转至认证结果页
            case 9195:
            case 9527:
                showActivity(0, errorCode + "", errorMsg);
                break;
            default:
                if (errorCode != 1011) {
                    // The null check keeps at most one dialog open. Both buttons reset the field
                    // so a later failure can show a new dialog, and confirm also closes this
                    // screen.
                    if(showMessageDialog == null) {
                        showMessageDialog = new ShowMessageDialog(this, true);
                        showMessageDialog.setTitle("提示");
                        showMessageDialog.setMessage(bean.getMessage());
                        showMessageDialog.setNoOnclickListener("取消", () -> {
                            showMessageDialog.dismiss();
                            showMessageDialog = null;
                        });
                        showMessageDialog.setYesOnclickListener("确定", () -> {
                            showMessageDialog.dismiss();
                            showMessageDialog = null;
                            AppManager.getAppManager().finishActivity();
                        });
                        showMessageDialog.create();

                        showMessageDialog.show();
                    }
                }
                break;
        }
    }

    /**
     * Type 0 opens the result page with statusType "2"; types 1 and 2 open the tip page with
     * urlHost and qrcodeStr from the last checkData; any other value does nothing.
     */
    private void showActivity( int type, String code, String errMsg) {
        switch (type) {
            case 0:
                ARouter.getInstance().build("/qrcode/AuthResultActivity")
                        .withString("statusCode", code)
                        .withString("statusType", "2")
                        .withString("errorMsg", errMsg).navigation();
                break;
            case 1:
                ARouter.getInstance().build("/qrcode/AuthFaceTipActivity").withString("faceType","1")
                        .withString("urlHost", urlHost).withString("qrcodeContent", qrcodeStr)
                        .navigation();
                break;
            case 2:
                ARouter.getInstance().build("/qrcode/AuthFaceTipActivity").withString("faceType","2")
                        .withString("urlHost", urlHost).withString("qrcodeContent", qrcodeStr)
                        .navigation();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode;
    }


    /**
     * 扫码界面中广告统计异步服务类
     */
    class CustemADSAsyncTask extends AsyncTask<String, Void, Void> {


        /**
         * Runs the statistics call off the main thread.
         */
        @Override
        protected Void doInBackground(String... strings) {
            // The argument must be a numeric string; only 23 and 29 send an event, each carrying
            // the stored device id, the app version name and the OS value.
            int type = Integer.parseInt(strings[0]);
            switch (type) {
                case 23:
                    HttpADUtils.statisticsCommon("23", MmkvUtils.getString("device_id"),
                            PackageUtils.getVersionName(), MmkvUtils.getString("android_os"));
                    break;
                case 29:
                    HttpADUtils.statisticsCommon("29", MmkvUtils.getString("device_id"),
                            PackageUtils.getVersionName(), MmkvUtils.getString("android_os"));
                    break;
            }

            return null;
        }

        /**
         * 执行完后在主线程回调
         */
        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);


        }

        /**
         * 该方法运行在UI线程中,可对UI控件进行设置
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
    }
}
