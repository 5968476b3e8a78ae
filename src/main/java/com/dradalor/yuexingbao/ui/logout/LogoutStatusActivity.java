/*
 * initData chooses one of two screens from statusCode. On success it first clears stored user data
 * and posts evenbus_loginout. The title bar's back arrow runs onClick, which branches on the same
 * code. statusCode is set from the intent by the ARouter injector class, so injection has to run
 * before initData, or the page shows failure.
 */
package com.dradalor.yuexingbao.ui.logout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.ui.main.MainActivity;
import com.hjq.bar.OnTitleBarListener;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.evenbus.EvenBus;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.UserInfoUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;

/**
 * The result of closing the account: statusCode "1000" is done (the user is logged out and goes
 * back to the main screen); any other code failed, and the user goes back to try again.
 */
@Route(path = "/logout/LogoutStatusActivity")
public class LogoutStatusActivity extends BaseActivity {
    @BindView(R.id.iv_success_icon)
    ImageView ivSuccessIcon;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_change_auth)
    TextView tvChangeAuth;
    @BindView(R.id.btn_change_auth)
    Button btnChangeAuth;

    /**
     * Stays null when no matching String extra arrives, which isSuccess treats as failure.
     */
    @Autowired
    String statusCode;

    private boolean isSuccess() {
        // Putting the constant first makes a null statusCode give false instead of throwing. Only
        // the exact string 1000 counts, so " 1000" or "01000" fail.
        return "1000".equals(statusCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout_status;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void initView() {
        getTitleBar().setTitle("注销账号").setLineVisible(false).setLeft(R.mipmap.left_icon);
        getTitleBar().setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                onClick();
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
        if (isSuccess()) {
            // User data is cleared before the event is posted, so receivers already see the
            // logged-out state.
            UserInfoUtils.clearUserInfo();
            EventBus.getDefault().post(new EvenBus("", "evenbus_loginout"));
            ivSuccessIcon.setImageResource(R.mipmap.success_icon);
            tvSuccess.setText("账号已注销");
            tvChangeAuth.setText("您的账号信息已清除");
            btnChangeAuth.setText("返回首页");
        } else {
            ivSuccessIcon.setImageResource(R.mipmap.qrcode_error);
            tvSuccess.setText("注销失败");
            tvChangeAuth.setText("请重新进行人脸认证");
            btnChangeAuth.setText("重新认证");
        }
    }

    public void onClick() {
        if (isSuccess()) {
            // On success, every activity except MainActivity is closed, so the user lands on the
            // main screen if it is in the stack. On failure, only the no-argument finishActivity
            // runs, going back one step to try the face check again.
            AppManager.getAppManager().finishAllActivityExcept(MainActivity.class);
        } else {
            AppManager.getAppManager().finishActivity();
        }
    }
}
