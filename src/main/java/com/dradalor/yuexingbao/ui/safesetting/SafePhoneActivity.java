/*
 * Shows the stored phone number in masked form, with a button that leads to the change-phone
 * confirmation screen. initData reads "user_phone" from MMKV storage and masks it through
 * PatternUtils. The button only navigates by route path and leaves this screen open beneath the
 * next one.
 */
package com.dradalor.yuexingbao.ui.safesetting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.OnTitleBarListener;
import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.MmkvUtils;
import com.telrivia.baselibrary.utils.PatternUtils;

public class SafePhoneActivity extends BaseActivity {
    @BindView(R.id.tv_safe_phone)
    TextView tvSafePhone;
    @BindView(R.id.btn_safe_change)
    Button btnSafeChange;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe_phone;
    }

    @Override
    protected void initView() {
        getTitleBar().setTitle("安全设置")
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
        // What is shown when no number is stored depends on how getString and hidePhone treat a
        // missing value.
        String phone = MmkvUtils.getString("user_phone");
        tvSafePhone.setText(PatternUtils.hidePhone(this, phone));
    }

    @OnClick(R.id.btn_safe_change)
    public void onClick() {
        // This is the route path of SafeChangePhoneTipActivity, which in turn opens the actual
        // change screen.
        ARouter.getInstance().build("/safe/SafeChangePhoneTipActivity")
                .navigation();
    }
}
