/*
 * Runs the screen that binds a phone number to an account. On start it fetches an image captcha,
 * which also sets cuid. Once the phone and captcha text are entered, it asks for an SMS code,
 * sending cuid with the request. It then submits the phone and SMS code together with the token
 * stored under "bind_token". The presenter answers through showGraph, showBindPhoneSmsCode,
 * showBindPhone and showFail. A bind result carrying a code leads to password setup; otherwise the
 * returned token is stored and the main screen opens.
 */
package com.dradalor.yuexingbao.ui.account;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.toast.ToastUtils;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.presenter.BindPhonePrensenter;
import com.dradalor.yuexingbao.view.IBindPhoneView;
import com.dradalor.yuexingbao.wxapi.WXEntryActivity;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.bean.BindWechatPhoneBean;
import com.telrivia.baselibrary.bean.GraphBean;
import com.telrivia.baselibrary.evenbus.EvenBus;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.MmkvUtils;
import com.telrivia.baselibrary.view.CountDownView;
import com.telrivia.baselibrary.view.ETextWithDelete;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity<BindPhonePrensenter> implements IBindPhoneView {

    @BindView(R.id.iv_bind_code)
    ImageView ivCode;
    @BindView(R.id.edit_bind_phone)
    ETextWithDelete eTBind;
    @BindView(R.id.edit_bind_code)
    ETextWithDelete eTBindCode;
    @BindView(R.id.edit_sms_code)
    ETextWithDelete eTSms;
    @BindView(R.id.countView)
    CountDownView countDownView;
    @BindView(R.id.btn_bind)
    Button btnSure;
    /**
     * Captcha id from the latest showGraph; it stays null until the first captcha arrives, and
     * each refresh replaces it so it matches the image on screen.
     */
    String cuid;

    @Override
    protected BindPhonePrensenter createPresenter() {
        return new BindPhonePrensenter(this);
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindphone;
    }

    @Override
    protected void initView() {

        getTitleBar().setTitle("绑定手机号")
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
        presenter.requestGraph();
        // Asks AppManager to finish any WXEntryActivity once this screen has started, so it is not
        // left behind this one.
        AppManager.getAppManager().finishActivity(WXEntryActivity.class);
    }

    @OnClick({R.id.iv_bind_code, R.id.countView, R.id.btn_bind})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_bind_code:
                // Tapping the image fetches a new captcha, which also replaces cuid, so an older
                // captcha text no longer matches.
                presenter.requestGraph();
                break;
            case R.id.countView:
                // Only the phone and captcha fields are checked here; the SMS field may be empty
                // when asking for a code.
                if (TextUtils.isEmpty(eTBind.getText().toString().trim())) {
                    ToastUtils.show("请输入手机号");
                } else
                    if (TextUtils.isEmpty(eTBindCode.getText().toString().trim())) {
                        ToastUtils.show("请输入图形验证码");
                    } else {
                        // The countdown does not start on this tap; it starts in
                        // showBindPhoneSmsCode, after the request succeeds.
                        presenter.requestRegisterSmsCode("5", eTBind.getText().toString().trim(), eTBindCode.getText().toString().trim(), cuid);
                    }

                break;
            case R.id.btn_bind:

                if (checkData()) {
                    // The captcha text is required by checkData but is not sent with the bind
                    // request; only the stored bind token, the phone and the SMS code are.
                    presenter.requestBindPhone(MmkvUtils.getString("bind_token"),
                            eTBind.getText().toString().trim(), eTSms.getText().toString().trim());
                }
                break;

        }
    }

    /**
     * Stops at the first empty field, checked in order phone, image code, SMS code, and shows its
     * toast. Text is trimmed as the request sends it, so spaces alone do not pass.
     */
    private boolean checkData() {

        if (TextUtils.isEmpty(eTBind.getText().toString().trim())) {
            ToastUtils.show("请输入手机号");
            return false;
        }
        if (TextUtils.isEmpty(eTBindCode.getText().toString().trim())) {
            ToastUtils.show("请输入图形验证码");
            return false;
        }
        if (TextUtils.isEmpty(eTSms.getText().toString().trim())) {
            ToastUtils.show("请输入短信验证码");
            return false;
        }

        return true;
    }

    @Override
    public void showGraph(BaseBean<GraphBean> graphBean) {
        byte[] bitmapArray;
        // The captcha string is split at commas and element 1 is decoded, so it must contain at
        // least one comma and the Base64 payload must itself contain none.
        bitmapArray = Base64.decode(graphBean.data.getCaptcha().split(",")[1], Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        ivCode.setImageBitmap(bitmap);
        // cuid is set only after the image is shown, so the id always pairs with the visible
        // image.
        cuid = graphBean.data.getCuid();
    }

    @Override
    public void showBindPhoneSmsCode(BaseBean baseBean) {
        ToastUtils.show("验证码发送成功");
        countDownView.startTime();
    }

    @Override
    public void showBindPhone(BaseBean<BindWechatPhoneBean> registerBean) {

        // A non-empty code means the account still needs a password: code and phone (from getP) go
        // to the password screen, and no user token is stored.
        if (!TextUtils.isEmpty(registerBean.data.getCode())) {
            ARouter.getInstance().build("/bind/SettingPassWordActivity")
                    .withString("code", registerBean.data.getCode())
                    .withString("phone", registerBean.data.getP())
                    .navigation();
        } else {
            ToastUtils.show("登录成功 !");
            // The token is saved under "user_token" before the main screen is opened.
            MmkvUtils.put("user_token", registerBean.data.getToken());
            ARouter.getInstance().build("/main/MainActivity")
                    .navigation();

            // 授权成功
            EventBus.getDefault().post(new EvenBus("", "evenbus_auth_success"));
        }
    }

    @Override
    public void showFail(BaseBean baseBean) {
        // Every failed request shows the server's message as-is.
        ToastUtils.show(baseBean.message);
    }
}
