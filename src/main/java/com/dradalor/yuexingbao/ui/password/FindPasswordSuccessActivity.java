/*
 * Shows the password-recovery success screen. The title bar's back arrow, the hardware back key
 * and the back-to-login button all lead to the same exit. That exit closes every tracked activity
 * except MainActivity and opens the login route. The screen uses no presenter, and initData does
 * nothing.
 */
package com.dradalor.yuexingbao.ui.password;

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
import com.dradalor.yuexingbao.ui.main.MainActivity;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.utils.AppManager;

public class FindPasswordSuccessActivity extends BaseActivity {
    @BindView(R.id.iv_success_icon)
    ImageView ivSuccessIcon;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_change_auth)
    TextView tvChangeAuth;
    @BindView(R.id.btn_back_login)
    Button btnBackLogin;

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void initView() {
        getTitleBar().setTitle("找回密码").setLineVisible(false).setLeft(R.mipmap.left_icon);
        getTitleBar().setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                //返回键点击事件
                exitActivity();
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onRightClick(View view) {

            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // exitActivity runs first, and the key event is then still handed to super.onKeyDown, so
        // the base back handling is not suppressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitActivity() {
        // Other activities are closed first, with MainActivity kept, and only then is the login
        // screen opened through its router path.
        AppManager.getAppManager().finishAllActivityExcept(MainActivity.class);
        ARouter.getInstance().build("/login/LoginActivity").navigation();
    }

    @OnClick(R.id.btn_back_login)
    public void onClick() {
        exitActivity();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter backs this screen.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_password_success;
    }
}
