/*
 * Confirms a successful identity check and reports statistics event "20" when it opens. Every exit
 * (the back key, the title-bar left button and the next button) goes through showMainActivity.
 * That method posts an "evenbus_auth_success" event on the default EventBus and then routes to the
 * main screen, so subscribers hear of the success whichever way the user leaves.
 */
package com.dradalor.yuexingbao.ui.realname;

import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.OnTitleBarListener;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.adsdk.HttpADUtils;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.evenbus.EvenBus;
import com.telrivia.baselibrary.utils.MmkvUtils;
import com.telrivia.baselibrary.utils.PackageUtils;

import org.greenrobot.eventbus.EventBus;

public class RealNameAuthSuccessActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_next)
    Button btnNext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_realname_success;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Empty title with only the back icon; its click also goes through showMainActivity, so
        // the success event is posted.
        getTitleBar().setTitle("").setLeft(R.mipmap.left_icon);
        getTitleBar().setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                showMainActivity();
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
        // Reports the same event code "20" as the failure screen.
        new CustemADSAsyncTask().execute();
    }

    /**
     * 按下返回键时跳转到主页
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if(keyCode == KeyEvent.KEYCODE_BACK) {
            // Posts the success event and opens the main screen; the key still goes to super for
            // default back handling.
            showMainActivity();
        }

        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.btn_next, R.id.iv_back})
    public void onClick(View view) {
        // The switch has a case only for btn_next, so a click from iv_back reaches this method but
        // matches no case.
        switch (view.getId()) {
            case R.id.btn_next :
                showMainActivity();
                break;
        }
    }

    private void showMainActivity() {
        // Posted before navigation, with an empty first argument and the tag that subscribers
        // match on.
        EventBus.getDefault().post(new EvenBus("", "evenbus_auth_success"));
        ARouter.getInstance()
                .build("/main/MainActivity")
                .navigation();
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
