/*
 * Asks for a new password twice, checks it, and submits it together with the code passed in from
 * the previous page; on success the user is logged in with the returned token. ARouter fills phone
 * and code from the intent. initData shows the phone read-only, or hides the field when no phone
 * arrived, and wires the confirm button to run checkData and then presenter.requestSetPassword. On
 * success showSetPassword stores the token, opens the main page and posts an event on EventBus; on
 * failure the server message is shown as a toast.
 */
package com.dradalor.yuexingbao.ui.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.toast.ToastUtils;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.presenter.SettingPasswordPresenter;
import com.dradalor.yuexingbao.view.ISettingPasswordView;
import com.dradalor.yuexingbao.wxapi.WXEntryActivity;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.bean.SetPassWordBean;
import com.telrivia.baselibrary.evenbus.EvenBus;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.MmkvUtils;
import com.telrivia.baselibrary.utils.PatternUtils;
import com.telrivia.baselibrary.view.ETextWithDelete;

import org.greenrobot.eventbus.EventBus;

/**
 *  微信授权后设置密码
 */
public class SettingPassWordActivity extends BaseActivity<SettingPasswordPresenter> implements ISettingPasswordView {
    @BindView(R.id.edit_show_phone)
    ETextWithDelete eTPhone;
    @BindView(R.id.edit_setting_password)
    ETextWithDelete eTPassWord;
    @BindView(R.id.edit_setting_agagin_password)
    ETextWithDelete eTPassWordAgain;
    @BindView(R.id.btn_bind_sure)
    Button btnSure;
    /**
     * phone and code are filled from intent extras with the same names. If those extras are absent
     * they stay null, and a null or empty phone hides the phone field.
     */
    @Autowired
    String phone;
    @Autowired
    String code;

    @Override
    protected SettingPasswordPresenter createPresenter() {
        return new SettingPasswordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_password;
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
        if (!TextUtils.isEmpty(phone)) {
            eTPhone.setText(phone);
            // The phone is shown only for reference and cannot be edited; it is never sent with
            // the request.
            eTPhone.setEnabled(false);
        } else {
            eTPhone.setVisibility(View.GONE);
        }
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkData()) {
                    // Only the first password is sent, because checkData has already confirmed
                    // that the second one matches it.
                    presenter.requestSetPassword(code, eTPassWord.getText().toString().trim());
                }
            }
        });
        AppManager.getAppManager().finishActivity(WXEntryActivity.class);
    }

    /**
     * The checks run in order and stop at the first failure with a single toast. Both fields must
     * be non-empty, both must pass PatternUtils.isPassword and be at least 8 characters long, and
     * then the two must match.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(eTPassWord.getText().toString().trim())) {
            ToastUtils.show("密码不能为空,请输入密码");
            return false;
        }
        if (TextUtils.isEmpty(eTPassWordAgain.getText().toString().trim())) {
            ToastUtils.show("密码不能为空,请输入密码");
            return false;
        }
        // The length part compares each field's length with 8: an entry of 8 characters passes
        // that part and one of 7 fails it, whatever isPassword returns.
        if (!PatternUtils.isPassword(eTPassWord.getText().toString().trim()) ||
                !PatternUtils.isPassword(eTPassWordAgain.getText().toString().trim()) ||
                ( eTPassWord.length() < 8 || eTPassWordAgain.length() < 8)) {
            ToastUtils.show("密码格式不正确,请输入密码(8-16位数字+字母)");
            return false;
        }
        // The match is compared on trimmed text, so 'abc12345' and 'abc12345 ' count as equal.
        if (!eTPassWord.getText().toString().trim().equals(eTPassWordAgain.getText().toString().trim())) {
            ToastUtils.show("两次输入的密码不一致,请重新输入");
            return false;
        }
        return true;
    }

    @Override
    public void showSetPassword(BaseBean<SetPassWordBean> result) {
        ToastUtils.show("登录成功 !");
        // The token is saved under user_token before the navigation and the event, so anything
        // they trigger can already read it.
        MmkvUtils.put("user_token", result.data.getToken());
        ARouter.getInstance().build("/main/MainActivity").navigation();
        // The event carries an empty first argument and the tag evenbus_auth_success, which
        // subscribers must match in order to react.
        EventBus.getDefault().post(new EvenBus("" , "evenbus_auth_success"));
    }

    @Override
    public void showFail(BaseBean result) {
        ToastUtils.show(result.getMessage());
    }
}
