/*
 * Screen shown after the change succeeds. Every way out goes through exitActivity: the title bar
 * back arrow, the hardware back key and the single button. exitActivity closes the other screens
 * down to MainActivity and then opens the login route. It has no presenter and loads no data.
 */
package com.dradalor.yuexingbao.ui.safesetting;

import android.view.KeyEvent;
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

/**
 * description:更换实名成功界面
 */
public class SafeChangePhoneSuccessActivity extends BaseActivity {
    @BindView(R.id.btn_change_auth)
    Button btnChangeAuth;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe_phone_success;
    }

    @Override
    protected void initView() {
        // The title bar shows only a left icon; title and right clicks are left empty.
        getTitleBar().setTitle("更换实名")
                .setLineVisible(false)
                .setLeft(R.mipmap.left_icon);
        getTitleBar()
                .setOnTitleBarListener(new OnTitleBarListener() {
                    @Override
                    public void onLeftClick(View v) {
                        exitActivity();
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
        // Without a presenter, this screen sends no requests.
        return null;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key runs exitActivity, but the event is still passed to super, so the default
        // back handling runs as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.btn_change_auth)
    public void onClick() {
        exitActivity();
    }

    private void exitActivity() {
        // The cleanup runs before the login route is opened, so the newly pushed login screen is
        // not caught by it.
        AppManager.getAppManager().finishAllActivityExcept(MainActivity.class);
        ARouter.getInstance().build("/login/LoginActivity").navigation();
    }
}
