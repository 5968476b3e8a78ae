/*
 * Shows the account-recovery status screen. On load it sends a statistics call in the background,
 * carrying the device id and OS values stored in MMKV along with the app's version name. Every way
 * out — the title-bar arrow, the appeal button and the hardware back key — opens login. It has no
 * presenter.
 */
package com.dradalor.yuexingbao.ui.account;

import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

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

public class FindAccountStatusActivity extends BaseActivity {

    @BindView(R.id.btn_appeal)
    Button btnAppeal;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_account_status;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void initView() {

        getTitleBar().setTitle("找回账号")
                .setLineVisible(false)
                .setLeft(R.mipmap.left_icon);

        getTitleBar().setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                showLoginActivity();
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
        // An AsyncTask keeps the network call off the main thread; its result is not used.
        new CustemADSAsyncTask().execute();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.btn_appeal)
    public void onClick() {

        showLoginActivity();

    }

    /**
     * The task returns nothing; its pre- and post-execute steps only call super, so the screen
     * does not change when it finishes.
     */
    class CustemADSAsyncTask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {
            HttpADUtils.statisticsChangePhone(MmkvUtils.getString("device_id"),
                    PackageUtils.getVersionName(),
                    MmkvUtils.getString("android_os"));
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

    /**
     * This screen is not finished here, so it stays in the stack beneath login.
     */
    private void showLoginActivity() {
        ARouter.getInstance().build("/login/LoginActivity")
                .navigation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Login opens and then the event is still passed to super, so the default back handling
        // also runs on this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showLoginActivity();
        }

        return super.onKeyDown(keyCode, event);
    }
}
