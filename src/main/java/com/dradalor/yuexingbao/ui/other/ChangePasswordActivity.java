package com.dradalor.yuexingbao.ui.other;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.presenter.ChangePasswordPresenter;
import com.dradalor.yuexingbao.ui.main.MainActivity;
import com.dradalor.yuexingbao.view.IChangePasswordView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.toast.ToastUtils;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.evenbus.EvenBus;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.MmkvUtils;
import com.telrivia.baselibrary.utils.PatternUtils;
import com.telrivia.baselibrary.utils.UserInfoUtils;
import com.telrivia.baselibrary.view.ETextWithDelete;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Changing the password while logged in: the old one, then the new one twice. Afterwards the user
 * logs in again with the new one.
 */
@Route(path = "/other/ChangePasswordActivity")
public class ChangePasswordActivity extends BaseActivity<ChangePasswordPresenter> implements IChangePasswordView {
    @BindView(R.id.edit_old_password)
    ETextWithDelete editOldPassword;
    @BindView(R.id.edit_new_password)
    ETextWithDelete editNewPassword;
    @BindView(R.id.edit_again_password)
    ETextWithDelete editAgainPassword;
    @BindView(R.id.btn_next)
    Button btnNext;

    @Override
    protected ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void initView() {
        getTitleBar().setTitle("修改密码").setLineVisible(false).setLeft(R.mipmap.left_icon);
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

    @OnClick(R.id.btn_next)
    public void onClick() {
        String newPassword = editNewPassword.getText().toString().trim();
        if (TextUtils.isEmpty(editOldPassword.getText().toString().trim())) {
            ToastUtils.show("请输入原密码");
        } else if (!PatternUtils.isPassword(newPassword)) {
            ToastUtils.show("密码格式不正确,请输入密码(8-16位数字+字母)");
        } else if (!newPassword.equals(editAgainPassword.getText().toString().trim())) {
            ToastUtils.show("两次输入的密码不一致，请重新输入");
        } else {
            presenter.requestChangePassword(MmkvUtils.getString("user_token"),
                    editOldPassword.getText().toString().trim(), newPassword);
        }
    }

    @Override
    public void showChangePassword(BaseBean baseBean) {
        ToastUtils.show("密码修改成功，请重新登录");
        UserInfoUtils.clearUserInfo();
        EventBus.getDefault().post(new EvenBus("", "evenbus_loginout"));
        AppManager.getAppManager().finishAllActivityExcept(MainActivity.class);
        ARouter.getInstance().build("/login/LoginActivity").navigation();
    }

    @Override
    public void showFail(BaseBean baseBean) {
        ToastUtils.show(baseBean.message);
    }
}
