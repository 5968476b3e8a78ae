/*
 * Runs the account sign-up screen, where the user enters a phone number, a picture captcha, an SMS
 * code and the password twice, and ticks the policy box. Requests go through RegisterPrensenter,
 * which answers through the IRegisterView callbacks below. The captcha response supplies the cuid
 * that is sent with the SMS code request, so cuid is still null until a captcha has loaded. A
 * successful registration saves the user, posts an auth-success event, opens the main screen and
 * sends a statistics call on a background task.
 */
package com.dradalor.yuexingbao.ui.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.toast.ToastUtils;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.adsdk.HttpADUtils;
import com.dradalor.yuexingbao.presenter.RegisterPrensenter;
import com.dradalor.yuexingbao.view.IRegisterView;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.bean.GraphBean;
import com.telrivia.baselibrary.bean.RegisterBean;
import com.telrivia.baselibrary.evenbus.EvenBus;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.MmkvUtils;
import com.telrivia.baselibrary.utils.PackageUtils;
import com.telrivia.baselibrary.utils.PatternUtils;
import com.telrivia.baselibrary.utils.UserInfoUtils;
import com.telrivia.baselibrary.view.CountDownView;
import com.telrivia.baselibrary.view.ETextWithDelete;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity<RegisterPrensenter> implements IRegisterView {
    //注册账号界面

    @BindView(R.id.tv_welcome)
    TextView tvWelcome;
    @BindView(R.id.tv_account_password)
    TextView tvAccountPassword;
    @BindView(R.id.edit_phone)
    ETextWithDelete editPhone;
    @BindView(R.id.edit_code)
    ETextWithDelete editCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.sms_code_line)
    View smsCodeLine;
    @BindView(R.id.edit_sms_code)
    ETextWithDelete editSmsCode;
    @BindView(R.id.edit_password)
    ETextWithDelete editPassword;
    @BindView(R.id.edit_again_password)
    ETextWithDelete editAgainPassword;
    @BindView(R.id.countView)
    CountDownView countDownView;
    @BindView(R.id.btn_register)
    Button btnLogin;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;

    /**
     * Set to "1" in initData and sent with both the SMS code request and the registration request.
     */
    String type;
    String cuid;//图形验证码唯一标识码
    boolean isAll;//点击注册时为true，需校验短信验证码和协议勾选
    /**
     * Tracks whether the policy box is ticked; showStatus toggles it and checkData requires it
     * while isAll is true.
     */
    boolean policySeled = false;

    @Override
    protected RegisterPrensenter createPresenter() {
        return new RegisterPrensenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void initView() {
        // Shows an empty title with the custom back icon; the left button only finishes this
        // screen through AppManager.
        getTitleBar().setTitle("").setLineVisible(false).setLeft(R.mipmap.left_icon);
        getTitleBar().setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
            }
        });
        initPrivacy();
    }

    private void initPrivacy() {
        // LinkMovementMethod lets the ClickableSpans below receive taps, and the transparent
        // highlight keeps the tapped text from being tinted.
        tvLink.setMovementMethod(LinkMovementMethod.getInstance());
        tvLink.setHighlightColor(Color.parseColor("#00000000"));

        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append("我已阅读并同意");

        // Each bracketed title is six characters long, so a span from 0 to 6 covers the whole
        // title, brackets included; tapping it opens the user agreement through showActivity(3).
        SpannableString span1 = new SpannableString("《用户协议》");
        span1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showActivity(3);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 0xFF0000FF is opaque blue. updateDrawState above only turns off the underline and does
        // not call super, so this span is what colours the link.
        span1.setSpan(new ForegroundColorSpan(0xFF0000FF), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.append(span1);
        span.append("和");

        // Tapping this title opens the privacy policy through showActivity(2).
        SpannableString span2 = new SpannableString("《隐私政策》");
        span2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showActivity(2);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span2.setSpan(new ForegroundColorSpan(0xFF0000FF), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.append(span2);

        tvLink.setText(span);
    }

    @Override
    protected void initData() {
        // Fetches the first captcha right away, and its response fills ivCode and cuid.
        type = "1";
        presenter.requestGraph();
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast, so the user
     * sees one message at a time. It returns true only when all checks pass, and the SMS code and
     * policy checks apply only while isAll is true.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(editPhone.getText().toString())) {
            ToastUtils.show("手机号码不能为空");
            return false;
        } else if (TextUtils.isEmpty(editPassword.getText().toString())) {
            ToastUtils.show("请输入密码");
            return false;
        } else if (TextUtils.isEmpty(editAgainPassword.getText().toString())) {
            ToastUtils.show("请再次输入密码");
            return false;
        } else if (!PatternUtils.isPassword(editPassword.getText().toString().trim()) || !PatternUtils.isPassword(editAgainPassword.getText().toString().trim()) || editPassword.length() < 8 || editAgainPassword.length() < 8) {
            ToastUtils.show("密码格式不正确,请输入密码(8-16位数字+字母)");
            return false;
        } else if (!editPassword.getText().toString().trim().equals(editAgainPassword.getText().toString().trim())) {
            ToastUtils.show("两次输入的密码不一致，请重新输入");
            return false;
        } else if (TextUtils.isEmpty(editCode.getText().toString().trim())) {
            ToastUtils.show("图形验证码不能为空，请输入图形码");
            return false;
        } else if (TextUtils.isEmpty(editSmsCode.getText().toString().trim()) && isAll) {
            ToastUtils.show("短信验证码不能为空，请输入短信验证码");
            return false;
        } else if (!policySeled && isAll) {
            ToastUtils.show("请勾选用户协议和隐私政策");
            return false;
        } else {
            return true;
        }
    }

    /**
     * A single handler serves the captcha image, the send-code view, the register button and the
     * agree icon, told apart by view id.
     */
    @OnClick({R.id.iv_code, R.id.countView, R.id.btn_register, R.id.iv_agree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_code:
                presenter.requestGraph();//刷新获取图形验证码
                break;
            case R.id.iv_agree:
                showStatus(ivAgree);
                break;
            case R.id.countView:
                // The send-code view needs a phone number and captcha text before it requests
                // anything; the countdown starts only once showRegisterSmsCode reports success.
                if (TextUtils.isEmpty(editPhone.getText().toString().trim())) {
                    ToastUtils.show("请输入手机号");
                } else if (TextUtils.isEmpty(editCode.getText().toString().trim())) {
                    ToastUtils.show("请输入图形验证码");
                } else {
                    presenter.requestRegisterSmsCode(type, editPhone.getText().toString().trim(), editCode.getText().toString().trim(), cuid);

                    // Sends statistics event "22" off the main thread right after the SMS request
                    // is issued, whether or not that request later succeeds.
                    new CustemADSAsyncTask().execute("22");
                }
                break;
            case R.id.btn_register:
                // Set before validation, so checkData also enforces the SMS code and the policy
                // tick.
                isAll = true;
                if (checkData())
                    presenter.requestRegister(editPhone.getText().toString().trim(), editSmsCode.getText().toString().trim(), type, editPassword.getText().toString().trim());
                break;
        }
    }

    /**
     * Flips policySeled and swaps the icon to match, so the flag and the image change together.
     */
    private void showStatus(ImageView ivAgree) {
        if(policySeled){
            policySeled = false;
            ivAgree.setImageResource(R.mipmap.priv_unselect);
        }else {
            policySeled = true;
            ivAgree.setImageResource(R.mipmap.priv_select);
        }
    }

    @Override
    public void showGraph(BaseBean<GraphBean> graphBean) {//刷新图形验证码
        // The captcha string is split on commas and the second piece is decoded as Base64 image
        // data; a string without a comma throws ArrayIndexOutOfBoundsException here. If the bytes
        // are not a decodable image, decodeByteArray returns null and the image view is cleared.
        String data = graphBean.data.getCaptcha().split(",")[1];
        byte[] decode = Base64.decode(data, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        ivCode.setImageBitmap(bitmap);
        // The new cuid replaces the old one, so any SMS request made after a refresh uses the
        // latest captcha's id.
        cuid = graphBean.data.getCuid();
    }

    @Override
    public void showRegisterSmsCode(BaseBean baseBean) {//验证码发送成功
        ToastUtils.show("验证码发送成功");
        countDownView.startTime();
    }

    @Override
    public void showRegister(BaseBean<RegisterBean> registerBean) {//注册成功
        ToastUtils.show("注册成功!");
        UserInfoUtils.setUserInfo(registerBean);//保存用户信息
        // User info is stored before the auth-success event is posted and before the main screen
        // opens.
        EventBus.getDefault().post(new EvenBus("", "evenbus_auth_success"));//注册或登录成功通知
        showActivity(4);

        // Statistics event "37" is sent once navigation has started, on a background thread.
        new CustemADSAsyncTask().execute("37");
    }

    @Override
    public void showFail(BaseBean baseBean) {
        // Shows the server's message for any failed request, whichever request it was.
        ToastUtils.show(baseBean.message);
    }

    @Override
    public void showSetPhone(BaseBean baseBean) {

    }

    /**
     * The parameter shadows the type field and picks a destination. Cases 1 (login) and 4 (main
     * screen) also finish this activity, cases 2 and 3 open the web page with different extras,
     * and any other value does nothing.
     */
    private void showActivity(int type) {
        switch (type) {
            case 1:
                ARouter.getInstance().build("/login/LoginActivity").navigation();
                AppManager.getAppManager().finishActivity();
                break;
            case 2:
                ARouter.getInstance().build("/webview/WebViewActivity").withString("privacy", "privacyAgree").navigation();
                break;
            case 3:
                ARouter.getInstance().build("/webview/WebViewActivity").withString("user", "userPrivacy").navigation();
                break;
            case 4:
                ARouter.getInstance().build("/main/MainActivity").navigation();
                AppManager.getAppManager().finishActivity();
                break;
        }

    }

    /**
     * Sends one statistics call per execution, using the event code passed as the first parameter
     * together with the stored device id, the app's version name and the stored OS value. As an
     * inner class, each task holds a reference to this activity while it runs.
     */
    class CustemADSAsyncTask extends AsyncTask<String, Void, Void>{
        /**
         * onPreExecute方法用于在执行后台任务前做一些UI操作
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * doInBackground方法内部执行后台任务,不可在此方法内修改UI
         */
        @Override
        protected Void doInBackground(String... params) {
            // The code string is parsed with Integer.valueOf, so a non-numeric value throws
            // NumberFormatException. Only 22 and 37 send anything, and each passes its own code on
            // as a string.
            switch (Integer.valueOf(params[0])){
                case 22:
                    HttpADUtils.statisticsCommon("22",MmkvUtils.getString("device_id"), PackageUtils.getVersionName(), MmkvUtils.getString("android_os"));
                    break;
                case 37:
                    HttpADUtils.statisticsCommon("37",MmkvUtils.getString("device_id"), PackageUtils.getVersionName(), MmkvUtils.getString("android_os"));
                    break;
            }
            // Returns nothing to onPostExecute, which does no work of its own.
            return null;
        }

        /**
         * onPostExecute方法用于在执行完后台任务后更新UI,显示结果
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }
}
