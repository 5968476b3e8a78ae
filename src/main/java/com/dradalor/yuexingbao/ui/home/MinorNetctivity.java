/*
 * Displays a static information page: a title bar with a back arrow over the
 * activity_home_minor_net layout. No presenter is created and initData is empty, so the screen
 * loads no data and all of its content comes from the layout.
 */
package com.dradalor.yuexingbao.ui.home;

import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.utils.AppManager;

public class MinorNetctivity extends BaseActivity {
    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this page has no presenter, and nothing in this class uses one.
        return null;
    }

    @Override
    protected void initView() {
        getTitleBar().setTitle("关于未成年上网")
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_minor_net;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }
}
