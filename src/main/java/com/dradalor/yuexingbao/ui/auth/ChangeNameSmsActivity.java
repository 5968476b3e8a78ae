/*
 * Second step of changing the real name, in which the user confirms the stored phone number with
 * an SMS code. The phone number is read from MMKV and shown read-only. Tapping the countdown view
 * asks the presenter to send a code, and a reported send starts the countdown. Next checks that a
 * code was typed and sends the token, phone and code to the presenter; success opens the success
 * screen, and any failure reply shows the server message as a toast.
 */
package com.dradalor.yuexingbao.ui.auth;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.toast.ToastUtils;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.presenter.ChangeNameSmsPresenter;
import com.dradalor.yuexingbao.view.IChangeNameSmsView;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.MmkvUtils;
import com.telrivia.baselibrary.view.CountDownView;
import com.telrivia.baselibrary.view.ETextWithDelete;

public class ChangeNameSmsActivity extends BaseActivity<ChangeNameSmsPresenter> implements IChangeNameSmsView {


    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.edit_change_phone)
    ETextWithDelete editChangePhone;
    @BindView(R.id.countView)
    CountDownView countView;
    @BindView(R.id.edit_change_code)
    ETextWithDelete editChangeCode;
    /**
     * Phone number read in initData; the send-code request uses this value directly.
     */
    String phone;

    @Override
    protected ChangeNameSmsPresenter createPresenter() {
        return new ChangeNameSmsPresenter(this);
    }

    @Override
    protected void initView() {
        // Sets the title, hides the divider line and shows a back icon, and the listener acts only
        // on the left click.
        getTitleBar().setTitle("更换实名").setLineVisible(false).setLeft(R.mipmap.left_icon);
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
        phone = MmkvUtils.getString("user_phone");
        editChangePhone.setText(phone);
        // Disabled so the number read back from the field at Next is the stored one the code was
        // sent to.
        editChangePhone.setEnabled(false);
    }

    /**
     * Only checks that the trimmed code is non-empty; no length or format check is made here.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(editChangeCode.getText().toString().trim())) {
            ToastUtils.show("短信验证码不能为空，请输入短信验证码");
            return false;
        }
        return true;
    }

    @OnClick({R.id.btn_next, R.id.countView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                if (checkData()) {
                    String userToken = MmkvUtils.getString("user_token");
                    presenter.requestClearName(userToken, editChangePhone.getText().toString().trim(),
                            editChangeCode.getText().toString().trim());
                }
                break;
            case R.id.countView:
                // The countdown is started in showSmsCode, not here, so it runs only after the
                // presenter reports a successful send.
                presenter.requestSmsCode("2",phone);
                break;
        }
    }

    @Override
    public void showClearName(BaseBean baseBean) {
       showActivity();
    }

    /**
     * Navigates through ARouter to the success route; this screen stays open behind it and is not
     * finished here.
     */
    private void showActivity() {
        ARouter.getInstance().build("/auth/ChangeRealNameSuccessActivity").navigation();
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_name_sms;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }
}
