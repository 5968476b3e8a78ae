/*
 * Shows the result of a failed identity check: it displays a message and relabels the help link
 * based on whether the status code is "9992", then reports statistics event "20" in the
 * background. The back key, the title-bar left button and the reset button all return to the main
 * screen. The help link opens account recovery for "9992" and the questions screen for any other
 * code. statusCode and message are read by both initData and showMainActivity, so they must be set
 * before initData runs.
 */
package com.dradalor.yuexingbao.ui.realname;

import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.OnTitleBarListener;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.adsdk.HttpADUtils;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.utils.MmkvUtils;
import com.telrivia.baselibrary.utils.PackageUtils;

public class RealNameAuthFailActivity extends BaseActivity {


    /**
     * Compared with "9992" using equals, so a null value makes initData throw
     * NullPointerException; RealNameInfoActivity sends it under the extra key "statusCode".
     */
    String statusCode;
    /**
     * Shown as-is in tvAuthTip; RealNameInfoActivity sends it under the extra key "message".
     */
    String message;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_auth_reset)
    Button btnReset;
    @BindView(R.id.tv_auth_info)
    TextView tvAuthTip;
    @BindView(R.id.tv_auth_help)
    TextView tvAuthHelp ;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_realname_fail;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Empty title with only the back icon; tapping that icon goes to the main screen rather
        // than back through the stack.
        getTitleBar().setTitle("").setLeft(R.mipmap.left_icon);
        getTitleBar().setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                showMainActivity(0);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    @Override
    protected void initData() {
        // Only the exact string "9992" selects the recovery label; any other code, for example
        // "1085", gets the general help label.
        if(statusCode.equals("9992")){
            tvAuthHelp.setText("申请找回");
        }else{
            tvAuthHelp.setText("获取帮助");
        }
        tvAuthTip.setText(message);
        // Runs on every opening of this screen, after the views are filled.
        new CustemADSAsyncTask().execute();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The main screen is opened, and the event still goes to super, so the default back
        // handling also runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showMainActivity(0);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reset always goes to the main screen; the help link's target depends on statusCode, in step
     * with the label chosen in initData.
     */
    @OnClick({R.id.btn_auth_reset,R.id.tv_auth_help})
    public void onClick(View view) {
           if(view.getId() == R.id.btn_auth_reset){
                showMainActivity(0);

            }else if(view.getId() == R.id.tv_auth_help){
                showMainActivity(1);
            }
     }

    /**
     * Type 0 opens the main screen and type 1 opens a help screen chosen by statusCode; any other
     * value does nothing.
     */
    private void showMainActivity(int type) {
        switch (type) {
            case 0:
                ARouter.getInstance().build("/main/MainActivity").navigation();
                break;
            case 1:
                if(statusCode.equals("9992")){
                    ARouter.getInstance().build("/find/FindAccountActivity").navigation();
                }else{
                    ARouter.getInstance().build("/other/QuestionsActivity").navigation();
                }
                break;
        }
    }



    /**
     * 后台上报统计事件
     */
    class CustemADSAsyncTask extends AsyncTask<String,Void,Void> {
        public CustemADSAsyncTask() {

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(String[] params) {

            // Runs off the main thread and ignores params; sends event "20" with the stored device
            // id, the app version name and the stored OS string.
            HttpADUtils.statisticsCommon("20", MmkvUtils.getString("device_id"), PackageUtils.getVersionName(),
                    MmkvUtils.getString("android_os"));

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }
}
