/*
 * Shows the account cancellation screen: a title bar with a back arrow, a tip line ending in a
 * blue tappable 《重要提醒》 link, and an apply button. Both taps funnel into showActivity, where 1
 * opens the warning page route and 2 opens the identity check route. No presenter is created and
 * no data is loaded beyond building the tip text.
 */
package com.dradalor.yuexingbao.ui.logout;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.OnTitleBarListener;
import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.utils.AppManager;

/**
 * 注销账户
 */
@Route(path = "/logout/LogoutAccountActivity")
public class LogoutAccountActivity extends BaseActivity {
    @BindView(R.id.tv_small_tip)
    TextView tvSmallTip;//协议提示
    @BindView(R.id.btn_apply_logout)
    Button btnLogout;//申请注销
    @Override
    protected boolean isShowTitleBar() {
        // Must be true for getTitleBar() in initView to have a bar to configure.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout_account;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Null is returned because nothing on this screen talks to a presenter.
        return null;
    }

    @Override
    protected void initView() {
        getTitleBar().setTitle("注销账号")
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
        initPrivacy();
    }
    //协议适配
    private void initPrivacy() {
        // Without LinkMovementMethod the ClickableSpan below would never receive taps and the link
        // would be inert text.
        tvSmallTip.setMovementMethod(LinkMovementMethod.getInstance());
        tvSmallTip.setHighlightColor(Color.TRANSPARENT); // 去掉点击时的高亮背景
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("点击“申请注销”，即表示你已阅读并同意");
        SpannableString text1 = new SpannableString("《重要提醒》");
        // The span covers text1 from 0 to its full length, so every character of 《重要提醒》 is
        // tappable.
        text1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {//跳转到重要提醒

                showActivity(1);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super is not called, so neither the default link colour nor the underline is
                // applied; the colour instead comes from the ForegroundColorSpan set next.
                ds.setUnderlineText(false);
            }
        }, 0, text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text1.setSpan(new ForegroundColorSpan(Color.BLUE),
                0, text1.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
        // Appending a SpannableString keeps its spans, shifted to start right after the prefix
        // sentence.
        builder.append(text1);
        tvSmallTip.setText(builder);
    }

    @OnClick({R.id.btn_apply_logout})
    public void onClick() {

        // Type 2 leads to the identity check, the next step of the cancellation flow.
        showActivity(2);
    }

    private void showActivity(int type) {

        // Any type other than 1 or 2 falls to the empty default and does nothing.
        switch (type) {
            case 1:
                ARouter.getInstance().build("/logout/LogoutWarnActivity").navigation();
                break;

            case 2:
                ARouter.getInstance().build("/logout/LogoutCheckAuthActivity").navigation();
                break;

            default:
        }
    }
}
