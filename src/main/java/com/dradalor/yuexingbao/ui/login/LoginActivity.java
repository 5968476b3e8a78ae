/*
 * Checks the phone and password fields and the policy box on the page, then hands phone and
 * password to LoginPrensenter. The WeChat path instead sends an authorization request to the
 * WeChat app, and this class does not receive its reply. After a successful login, the data is
 * saved, an event is posted and the page closes. MainActivity opens first unless the intent
 * carries clickLogin=true. The policy box's state lives only in policySeled.
 */
package com.dradalor.yuexingbao.ui.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.net.Constants;
import com.dradalor.yuexingbao.presenter.LoginPrensenter;
import com.dradalor.yuexingbao.view.ILoginView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.toast.ToastUtils;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.bean.AppInfoBean;
import com.telrivia.baselibrary.bean.LoginInfoBean;
import com.telrivia.baselibrary.evenbus.EvenBus;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.UserInfoUtils;
import com.telrivia.baselibrary.view.ETextWithDelete;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Log in with phone and password, or with WeChat. Opened from the Me page (clickLogin: return
 * there afterwards) or when the token has run out (go on to the main screen).
 */
@Route(path = "/login/LoginActivity")
public class LoginActivity extends BaseActivity<LoginPrensenter> implements ILoginView {

    @BindView(R.id.tv_welcome)
    TextView tvWelcome;
    @BindView(R.id.tv_account_password)
    TextView tvAccountPassword;
    @BindView(R.id.edit_phone)
    ETextWithDelete editPhone;
    @BindView(R.id.edit_password)
    ETextWithDelete editPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_user_register)
    TextView tvUserRegister;
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.tv_forget_account)
    TextView tvForgetAccount;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.policy_info)
    TextView tvPolicy;
    @BindView(R.id.ivAgree)
    ImageView ivAgree;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;

    /**
     * Whether the policy box is ticked. Login is refused while this is false, and it starts false
     * on every new instance.
     */
    boolean policySeled = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPrensenter createPresenter() {
        return new LoginPrensenter(this);
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void initView() {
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
        // Flips the flag and swaps the icon together, so the image always matches the state the
        // login check reads.
        ivAgree.setOnClickListener(v -> {
            policySeled = !policySeled;
            ivAgree.setImageResource(policySeled ? R.mipmap.priv_select : R.mipmap.priv_unselect);
        });
        tvPolicy.setOnClickListener(v -> ARouter.getInstance().build("/webview/WebViewActivity").withString("privacy", "privacyAgree").navigation());
    }

    @Override
    protected void initData() {
    }

    /**
     * One handler serves seven ids. ll_wechat and iv_wechat share a case, so tapping the icon or
     * its row starts the same WeChat login.
     */
    @OnClick({R.id.btn_login, R.id.tv_user_register, R.id.tv_way, R.id.tv_forget_account, R.id.tv_forget_password, R.id.ll_wechat, R.id.iv_wechat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The checks run in order: phone, then password, then the policy box. Only the
                // first failure is shown. Values are trimmed, so a field of spaces counts as
                // empty, and the trimmed text is what gets sent.
                if (TextUtils.isEmpty(editPhone.getText().toString().trim())) {
                    ToastUtils.show("手机号码不能为空");
                } else if (TextUtils.isEmpty(editPassword.getText().toString().trim())) {
                    ToastUtils.show("请输入密码");
                } else if (!policySeled) {
                    ToastUtils.show("请勾选用户协议和隐私政策");
                } else {
                    // The presenter was built with this activity as its ILoginView, the interface
                    // that declares showLoginInfo and showFail.
                    presenter.requestLogin(editPhone.getText().toString().trim(), editPassword.getText().toString().trim());
                }
                break;
            case R.id.tv_user_register:
                ARouter.getInstance().build("/register/RegisterActivity").navigation();
                break;
            case R.id.tv_way:
                // Toggles the WeChat row between shown and gone on each tap.
                llWechat.setVisibility(llWechat.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_forget_account:
                ARouter.getInstance().build("/find/FindAccountActivity").navigation();
                break;
            case R.id.tv_forget_password:
                ARouter.getInstance().build("/password/FindPasswordActivity").navigation();
                break;
            case R.id.ll_wechat:
            case R.id.iv_wechat:
                // The third argument turns on the WeChat SDK's signature check. registerApp comes
                // before sendReq so that WeChat knows the app id for the request.
                IWXAPI api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID, true);
                api.registerApp(Constants.WX_APP_ID);
                SendAuth.Req req = new SendAuth.Req();
                // snsapi_userinfo asks for the user's profile. WeChat returns state unchanged with
                // its reply, so the receiver can match the reply to this request.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_login";
                // sendReq returns false when the request could not be passed to WeChat, for
                // example when the app is absent.
                if (!api.sendReq(req)) {
                    ToastUtils.show("请先安装微信");
                }
                break;
        }
    }

    @Override
    public void showAppInfo(BaseBean<AppInfoBean> baseBean) {
    }

    @Override
    public void showLoginInfo(BaseBean<LoginInfoBean> baseBean) {
        ToastUtils.show("登录成功 !");
        // The login is saved before the event is posted, so receivers of the event can already
        // read it.
        UserInfoUtils.setLoginInfo(baseBean);
        EventBus.getDefault().post(new EvenBus("", "evenbus_auth_success"));
        // clickLogin defaults to false, and in that case MainActivity is opened before this page
        // closes. With clickLogin=true the page just closes and the screen below it returns.
        if (!getIntent().getBooleanExtra("clickLogin", false)) {
            ARouter.getInstance().build("/main/MainActivity").navigation();
        }
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void showFail(BaseBean baseBean) {
        ToastUtils.show(baseBean.message);
    }
}
