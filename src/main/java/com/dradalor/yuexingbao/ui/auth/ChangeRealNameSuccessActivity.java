/*
 * Final screen of the real-name change. All three exits (the title-bar back icon, the hardware
 * back key and the button) go through showActivity. It broadcasts an auth-success event, finishes
 * every activity except MainActivity and opens the real-name authentication screen.
 */
package com.dradalor.yuexingbao.ui.auth;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.ui.main.MainActivity;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.evenbus.EvenBus;
import com.telrivia.baselibrary.utils.AppManager;

import org.greenrobot.eventbus.EventBus;

public class ChangeRealNameSuccessActivity extends BaseActivity {
    @BindView(R.id.btn_change_auth)
    Button btnChangeAuth;
    @Override
    protected void initView() {
        TitleBar titleBar = getTitleBar();
        titleBar.setTitle("更换实名").setLineVisible(false).setLeft(R.mipmap.left_icon);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                showActivity();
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
        return null;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_name_success;
    }

    @Override
    protected void initData() {
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key runs the same exit as the button. The event still reaches super afterwards,
        // so the default back handling also runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showActivity();
        }
        return super.onKeyDown(keyCode, event);
    }
    @OnClick(R.id.btn_change_auth)
    public void onClick() {
        showActivity();
    }
    private void showActivity(){
        // Posted on the default EventBus before any activity is finished, with an empty first
        // argument and the tag evenbus_auth_success.
        EventBus.getDefault().post(new EvenBus("","evenbus_auth_success"));
        // Clears the tracked stack except MainActivity, so the screen opened next does not sit on
        // top of the old change-name steps.
        AppManager.getAppManager().finishAllActivityExcept(MainActivity.class);
        ARouter.getInstance().build("/realname/RealNameAuthenticationActivity").navigation();
    }
}
