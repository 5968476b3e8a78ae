/*
 * Carries out the last step of account recovery: the card_key from the face check, a new phone
 * number and a new password are sent through RegisterPrensenter. The presenter answers through the
 * IRegisterView callbacks. A graphic captcha is loaded when the screen opens and again after any
 * failure. Its cuid is sent with the SMS-code request, so the graphic code must be shown before an
 * SMS code can be requested. A successful phone change routes to the recovery-status screen.
 */
package com.dradalor.yuexingbao.ui.account;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.presenter.RegisterPrensenter;
import com.dradalor.yuexingbao.view.IRegisterView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.toast.ToastUtils;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.bean.GraphBean;
import com.telrivia.baselibrary.bean.RegisterBean;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.PatternUtils;
import com.telrivia.baselibrary.view.CountDownView;
import com.telrivia.baselibrary.view.ETextWithDelete;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Account recovery's last step: after the face check (card_key), the account moves to a new phone
 * with a new password.
 */
@Route(path = "/find/FindNewPhoneActivity")
public class FindNewPhoneActivity extends BaseActivity<RegisterPrensenter> implements IRegisterView {
    @BindView(R.id.edit_new_phone)
    ETextWithDelete editNewPhone;
    @BindView(R.id.edit_new_password)
    ETextWithDelete editNewPassword;
    @BindView(R.id.edit_new_again_password)
    ETextWithDelete editNewAgainPassword;
    @BindView(R.id.edit_new_code)
    ETextWithDelete editNewCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.edit_new_sms_code)
    ETextWithDelete editNewSmsCode;
    @BindView(R.id.countView)
    CountDownView countView;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Filled by ARouter's generated injector from the "card_key" extra, set by the face-check step
     * that routed here.
     */
    @Autowired
    String card_key;
    /**
     * The captcha id from the latest graph response. It stays null until showGraph runs, and it is
     * replaced on every refresh.
     */
    String cuid;

    @Override
    protected RegisterPrensenter createPresenter() {
        return new RegisterPrensenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_new_phone;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void initView() {
        getTitleBar().setTitle("绑定新手机号").setLineVisible(false).setLeft(R.mipmap.left_icon);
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
        // The first captcha is requested as the screen starts.
        presenter.requestGraph();
    }

    /**
     * The checks run in order and stop at the first failure, so only one toast shows: empty phone,
     * password format, password mismatch, then empty SMS code. The graphic code is not checked
     * here.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(editNewPhone.getText().toString().trim())) {
            ToastUtils.show("手机号码不能为空");
            return false;
        } else if (!PatternUtils.isPassword(editNewPassword.getText().toString().trim())) {
            ToastUtils.show("密码格式不正确,请输入密码(8-16位数字+字母)");
            return false;
        } else if (!editNewPassword.getText().toString().trim().equals(editNewAgainPassword.getText().toString().trim())) {
            ToastUtils.show("两次输入的密码不一致，请重新输入");
            return false;
        } else if (TextUtils.isEmpty(editNewSmsCode.getText().toString().trim())) {
            ToastUtils.show("短信验证码不能为空，请输入短信验证码");
            return false;
        }
        return true;
    }

    @OnClick({R.id.iv_code, R.id.countView, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_code:
                presenter.requestGraph();
                break;
            // The graphic code and the phone are required before an SMS code is requested, because
            // the request carries both with the current cuid.
            case R.id.countView:
                if (TextUtils.isEmpty(editNewPhone.getText().toString().trim())) {
                    ToastUtils.show("请输入手机号");
                } else if (TextUtils.isEmpty(editNewCode.getText().toString().trim())) {
                    ToastUtils.show("请输入图形验证码");
                } else {
                    presenter.requestRegisterSmsCode("1", editNewPhone.getText().toString().trim(),
                            editNewCode.getText().toString().trim(), cuid);
                }
                break;
            case R.id.btn_next:
                if (checkData()) {
                    // The trimmed phone, password and SMS code are sent together with the card_key
                    // from the face check.
                    presenter.requestSetPhone(card_key, editNewPhone.getText().toString().trim(),
                            editNewPassword.getText().toString().trim(), editNewSmsCode.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void showGraph(BaseBean<GraphBean> graphBean) {
        // The captcha arrives as text with a comma before the Base64 image data; the second
        // comma-separated piece is decoded into image bytes.
        byte[] decode = Base64.decode(graphBean.data.getCaptcha().split(",")[1], Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        ivCode.setImageBitmap(bitmap);
        // Keeping the cuid ties the next SMS-code request to the image now on screen.
        cuid = graphBean.data.getCuid();
    }

    @Override
    public void showRegisterSmsCode(BaseBean baseBean) {
        ToastUtils.show("验证码发送成功");
        // Starts the countdown on the SMS button only after the server confirmed the send.
        countView.startTime();
    }

    @Override
    public void showRegister(BaseBean<RegisterBean> registerBean) {
    }

    @Override
    public void showSetPhone(BaseBean baseBean) {
        // Navigates by route path, so the status screen is resolved through ARouter's route table.
        ARouter.getInstance().build("/find/FindAccountStatusActivity").navigation();
    }

    @Override
    public void showFail(BaseBean baseBean) {
        ToastUtils.show(baseBean.message);
        // Loads a new captcha after every failure.
        presenter.requestGraph();
    }
}
