/*
 * Shows the change-real-name screen. Its button starts a background report of the cancel-real-name
 * statistic and, without waiting for it, routes to the SMS step at /auth/ChangeNameSmsActivity.
 * The title bar's left icon closes the screen through AppManager.
 */
package com.dradalor.yuexingbao.ui.auth;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.adsdk.HttpADUtils;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.MmkvUtils;
import com.telrivia.baselibrary.utils.PackageUtils;

public class ChangeRealNameActivity extends BaseActivity {
    @BindView(R.id.btn_change_name)
    Button btnChangeName;
    @Override
    protected void initView() {
        TitleBar titleBar = getTitleBar();
        titleBar.setTitle("更换实名").setLineVisible(false).setLeft(R.mipmap.left_icon);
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

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter, since it neither loads nor submits data through one.
        return null;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_realname;
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.btn_change_name)
    public void onClick() {
        // The report runs off the main thread and is not awaited, so the navigation below happens
        // whether the request succeeds or not.
        new CustemADSAsyncTask().execute();//上报服务器
        showActivity();
    }
    private void showActivity(){
        ARouter.getInstance().build("/auth/ChangeNameSmsActivity").navigation();
    }
    /**
     * Background task whose only work is the statistics call. The pre- and post-execute hooks only
     * call through to AsyncTask, and the String parameters are unused.
     */
    class CustemADSAsyncTask extends AsyncTask<String,Void,Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(String... strings) {
            // The device id and OS string come from MMKV storage under the keys device_id and
            // android_os, and the version name comes from PackageUtils.
            HttpADUtils.statisticsCancelRealName(MmkvUtils.getString("device_id"), PackageUtils.getVersionName(),MmkvUtils.getString("android_os"));
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

        }
    }
}
