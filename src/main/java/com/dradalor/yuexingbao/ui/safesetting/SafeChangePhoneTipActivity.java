/*
 * Confirmation step before changing the bound phone number. The cancel button and the title bar
 * back arrow close this screen through AppManager. The confirm button opens
 * SafeChangePhoneActivity by its route path. No presenter or data loading is involved.
 */
package com.dradalor.yuexingbao.ui.safesetting;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.OnTitleBarListener;
import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.utils.AppManager;

public class SafeChangePhoneTipActivity extends BaseActivity {
    @BindView(R.id.safe_cancel)
    Button safeCancel;
    @BindView(R.id.safe_sure)
    Button safeSure;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe_phone_tip;
    }

    @Override
    protected void initView() {
        getTitleBar().setTitle("更换手机号码")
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
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.safe_cancel, R.id.safe_sure})
    public void onClick(View view) {
        // A switch on the id works only because the R.id values are compile-time constants in this
        // module; ids other than the two buttons are ignored.
        switch (view.getId()) {
            case R.id.safe_cancel:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.safe_sure:
                // The route string must match the path registered for SafeChangePhoneActivity;
                // this screen is not finished, so going back from the change screen returns here.
                ARouter.getInstance().build("/safe/SafeChangePhoneActivity")
                        .navigation();
                break;
        }
    }

}
