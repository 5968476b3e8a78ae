/*
 * Lets a user ask for an SMS code sent to a known phone number and carry that code to the next
 * password screen. The phone number arrives through ARouter's @Autowired injection from the
 * route's extras. Tapping countView asks the presenter to send a code to that number. The
 * presenter answers through showSmsCode, which starts the countdown, or through showFail, which
 * toasts the server's message. The next button only checks that the code is non-blank, then routes
 * to /password/FindPasswordSettingActivity with source "sms", the phone and the trimmed code.
 */
package com.dradalor.yuexingbao.ui.password;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.presenter.FindPassWorldSmsPresenter;
import com.dradalor.yuexingbao.view.IFindPassworldSmsView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.toast.ToastUtils;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.view.CountDownView;
import com.telrivia.baselibrary.view.ETextWithDelete;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Finding the password by an SMS code sent to the account's phone; the code is checked with the
 * new password on the next screen.
 */
@Route(path = "/password/FindPasswordSmsActivity")
public class FindPasswordSmsActivity extends BaseActivity<FindPassWorldSmsPresenter> implements IFindPassworldSmsView {
    @BindView(R.id.edit_sms_code)
    ETextWithDelete editSmsCode;
    @BindView(R.id.countView)
    CountDownView countView;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Stays null unless the route passed a "phone" extra and injection ran; it is sent as-is both
     * to the SMS request and to the next screen.
     */
    @Autowired
    String phone;

    @Override
    protected FindPassWorldSmsPresenter createPresenter() {
        return new FindPassWorldSmsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_password_sms;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void initView() {
        getTitleBar().setTitle("找回密码").setLineVisible(false).setLeft(R.mipmap.left_icon);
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

    @OnClick({R.id.countView, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.countView:
                // The countdown does not start on the tap itself, only once the presenter reports
                // success in showSmsCode.
                presenter.requestSmsCode("4", phone);
                break;
            case R.id.btn_next:
                // Only blankness is tested: whitespace-only input such as "  " trims to "" and
                // shows the toast, and nothing here checks the code against the server.
                if (TextUtils.isEmpty(editSmsCode.getText().toString().trim())) {
                    ToastUtils.show("短信验证码不能为空，请输入短信验证码");
                } else {
                    // The trimmed text is what travels, so " 1234 " arrives as "1234".
                    ARouter.getInstance().build("/password/FindPasswordSettingActivity").withString("source", "sms")
                            .withString("phone", phone).withString("smsCode", editSmsCode.getText().toString().trim())
                            .navigation();
                }
                break;
        }
    }

    @Override
    public void showSmsCode(BaseBean baseBean) {
        ToastUtils.show("验证码发送成功");
        countView.startTime();
    }

    @Override
    public void showFail(BaseBean baseBean) {
        ToastUtils.show(baseBean.message);
    }
}
