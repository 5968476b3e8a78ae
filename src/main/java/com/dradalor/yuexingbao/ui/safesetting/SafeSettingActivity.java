/*
 * Safety settings menu with four SettingView rows: phone, password, privacy and account
 * cancellation. The phone, password and privacy rows navigate directly through showActivity with
 * codes 1, 2 and 4. The cancellation row first needs a stored token, then asks
 * LogoutStatusPresenter to check the account status. Only the presenter's success callback opens
 * the cancellation screen, using code 3. A failed check shows the server's message instead.
 */
package com.dradalor.yuexingbao.ui.safesetting;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.toast.ToastUtils;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.presenter.LogoutStatusPresenter;
import com.dradalor.yuexingbao.view.ILogoutStatusView;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.MmkvUtils;
import com.telrivia.baselibrary.utils.PatternUtils;
import com.telrivia.baselibrary.view.SettingView;

public class SafeSettingActivity extends BaseActivity<LogoutStatusPresenter> implements ILogoutStatusView {
    @BindView(R.id.safe_phone)
    SettingView safePhone;
    @BindView(R.id.safe_password)
    SettingView safePassword;
    @BindView(R.id.safe_privacy)
    SettingView safePrivacy;
    @BindView(R.id.safe_logout)
    SettingView safeLogout;

    /**
     * Passes this activity to the presenter as the target for the showLogoutStaus and showFail
     * callbacks.
     */
    @Override
    protected LogoutStatusPresenter createPresenter() {
        return new LogoutStatusPresenter(this);
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe_setting;
    }

    @Override
    protected void initView() {
        getTitleBar().setTitle("安全设置")
                .setLineVisible(false)
                .setLeft(R.mipmap.left_icon);
        getTitleBar()
                .setOnTitleBarListener(new OnTitleBarListener() {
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

        // Only itemClick is used; switchClick is empty because these rows act as links.
        safePhone.setOnItemViewClick(new SettingView.OnItemViewClick() {
            @Override
            public void itemClick() {
                showActivity(1);
            }

            @Override
            public void switchClick(boolean b) {

            }
        });
        safePassword.setOnItemViewClick(new SettingView.OnItemViewClick() {
            @Override
            public void itemClick() {
                showActivity(2);
            }

            @Override
            public void switchClick(boolean b) {

            }
        });
        safePrivacy.setOnItemViewClick(new SettingView.OnItemViewClick() {
            @Override
            public void itemClick() {
                showActivity(4);
            }

            @Override
            public void switchClick(boolean b) {

            }
        });
        safeLogout.setOnItemViewClick(new SettingView.OnItemViewClick() {
            @Override
            public void itemClick() {
                // A missing or empty token means nobody is logged in, so no request is sent and a
                // toast asks the user to log in.
                if (TextUtils.isEmpty(MmkvUtils.getString("user_token"))) {
                    ToastUtils.show("请先登录");
                } else {
                    String token = MmkvUtils.getString("user_token");
                    // The result comes back asynchronously through showLogoutStaus or showFail,
                    // not as a return value here.
                    presenter.requestLogoutStatus(token);
                }
            }

            @Override
            public void switchClick(boolean b) {

            }
        });
    }

    @Override
    protected void initData() {
        // The phone row's right-hand text shows the stored number masked by PatternUtils.
        String phone = MmkvUtils.getString("user_phone");
        safePhone.setRightText(PatternUtils.hidePhone(this, phone));
    }

    /**
     * Maps a row code to a route path: 1 phone, 2 password, 3 account cancellation, 4 privacy; any
     * other code does nothing. Code 3 is reached only from showLogoutStaus, never directly from a
     * row click.
     */
    private void showActivity(int index) {
        switch (index) {
            case 1:
                ARouter.getInstance().build("/safe/SafePhoneActivity")
                        .navigation();
                break;
            case 2:
                ARouter.getInstance().build("/other/ChangePasswordActivity")
                        .navigation();
                break;
            case 3:
                ARouter.getInstance().build("/logout/LogoutAccountActivity")
                        .navigation();
                break;
            case 4:
                ARouter.getInstance().build("/safe/SafeAdPrivacyActivity")
                        .navigation();
                break;
        }
    }

    @Override
    public void showLogoutStaus(BaseBean bean) {
        showActivity(3);
    }

    @Override
    public void showFail(BaseBean bean) {
        // Shows the message from the failed response; a null bean would throw here.
        ToastUtils.show(bean.message);
    }
}
