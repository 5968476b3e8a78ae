/*
 * Shows the last account-recovery tip. Both the title-bar arrow and the back-to-login button clear
 * every activity except MainActivity, then open login.
 */
package com.dradalor.yuexingbao.ui.account;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.OnTitleBarListener;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.ui.main.MainActivity;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.utils.AppManager;

public class FindAccountTipActivity extends BaseActivity {

    @BindView(R.id.btn_back_login)
    Button btnBackLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_account_tip;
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

    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.btn_back_login)
    public void onClick() {
        showLoginActivity();
    }

    private void showLoginActivity() {
        // The stack is cleared before navigating, so the new login screen is not among the
        // activities finished.
        AppManager.getAppManager().finishAllActivityExcept(MainActivity.class);
        ARouter.getInstance().build("/login/LoginActivity")
                .navigation();
    }
}
