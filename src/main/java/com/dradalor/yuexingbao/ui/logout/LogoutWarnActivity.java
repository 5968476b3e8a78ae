/*
 * Shows a static warning page reached from the 《重要提醒》 link on the cancellation screen. The page
 * content comes from its layout, and the title bar's back arrow closes it.
 */
package com.dradalor.yuexingbao.ui.logout;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hjq.bar.OnTitleBarListener;
import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.utils.AppManager;

@Route(path = "/logout/LogoutWarnActivity")
public class LogoutWarnActivity extends BaseActivity {

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout_warn;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed because the page neither requests nor shows remote data.
        return null;
    }

    @Override
    protected void initView() {
        getTitleBar().setTitle("重要提醒")
                .setLineVisible(false)
                .setLeft(R.mipmap.left_icon);
        getTitleBar().setOnTitleBarListener(new OnTitleBarListener() {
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
    protected void initData() {

    }
}
