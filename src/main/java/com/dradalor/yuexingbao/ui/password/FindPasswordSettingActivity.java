/*
 * Last step of password recovery: the user enters a new password twice and it is sent through
 * FindPasswordSetPresenter. card_key, source, phone and smsCode arrive as route extras and must be
 * filled before submitting. After validation, source picks either the SMS request or the card_key
 * request. On success, the user is told to log in again and is sent to the success screen.
 */
package com.dradalor.yuexingbao.ui.password;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.toast.ToastUtils;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.presenter.FindPasswordSetPresenter;
import com.dradalor.yuexingbao.view.IFindPassWordSetView;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.view.ETextWithDelete;

public class FindPasswordSettingActivity extends BaseActivity<FindPasswordSetPresenter> implements IFindPassWordSetView {
    @BindView(R.id.edit_new_password)
    ETextWithDelete editNewPassword;
    @BindView(R.id.edit_again_password)
    ETextWithDelete editAgainPassword;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Filled from Intent extras by the ARouter injector; card_key is used only when source is not
     * "sms".
     */
    String card_key;
    String source;
    String phone;
    String smsCode;
    @Override
    protected FindPasswordSetPresenter createPresenter() {
        return new FindPasswordSetPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_password_setting;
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

    /**
     * Left empty because every input comes from route extras and the form, so nothing is fetched
     * when the screen opens.
     */
    @Override
    protected void initData() {
    }

    /**
     * Both entries must be non-empty after trimming and equal to each other; for example, "abc "
     * and "abc" pass, and "abc" is the value sent.
     */
    private boolean checkData(){
        if (TextUtils.isEmpty(editNewPassword.getText().toString().trim())) {
            ToastUtils.show("密码不能为空，请输入新密码");
            return false;
        }
        if (TextUtils.isEmpty(editAgainPassword.getText().toString().trim())) {
            ToastUtils.show("密码不能为空，请再次输入密码");
            return false;
        }
        if (!editNewPassword.getText().toString().trim().equals(editAgainPassword.getText().toString().trim())) {
            ToastUtils.show("两次输入的密码不一致，请重新输入");
            return false;
        }
        return true;
    }

    @OnClick(R.id.btn_next)
    public void onClick(){
        if (checkData()){
            // Only the exact string "sms" takes the SMS path, which sends phone and smsCode; any
            // other source, including null, uses card_key.
            if ("sms".equals(source)){
                presenter.requestPasswordSmsSet(phone,smsCode,editNewPassword.getText().toString().trim());
            }else {
                presenter.requestFindPasswordSet(card_key,editNewPassword.getText().toString().trim());
            }
        }

    }

    @Override
    public void showFindPasswordSet(BaseBean baseBean) {
        // Runs for any reply the presenter routes here; the reply body is not read, only the fixed
        // toast and the navigation follow.
        ToastUtils.show("新密码设置成功，请重新登录");
        showActivity();
    }
    @Override
    public void showFail(BaseBean baseBean) {
        ToastUtils.show(baseBean.message);
    }
    private  void showActivity(){
        ARouter.getInstance().build("/password/FindPasswordSuccessActivity").navigation();
    }
}
