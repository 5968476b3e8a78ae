/*
 * Shows the outcome of a venue QR scan from three route extras. initData picks an icon, a headline
 * and a smaller line by comparing statusCode, and statusType for the success case, against fixed
 * strings. It then puts errorMsg into whichever text view that branch leaves free. The title bar's
 * back arrow and onClick share one exit, which calls AppManager with MainActivity as the activity
 * to keep.
 */
package com.dradalor.yuexingbao.ui.qrcode;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.ui.main.MainActivity;
import com.hjq.bar.OnTitleBarListener;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.utils.AppManager;

import butterknife.BindView;

/**
 * The result of a venue QR scan: statusCode "1000" with statusType "2" is registered (errorMsg is
 * the venue's answer), 9527 the code was refused, 9195 the health code is abnormal.
 */
@Route(path = "/qrcode/AuthResultActivity")
public class AuthResultActivity extends BaseActivity {
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.tv_open_tip)
    TextView tvOpenTip;
    @BindView(R.id.tv_small_tip)
    Button tvSmallTip;
    @BindView(R.id.btn_open_net)
    Button btnOpenNet;
    @BindView(R.id.ad_container)
    FrameLayout ad_frl;
    @BindView(R.id.ll_auth_banner)
    LinearLayout llAuth;
    @BindView(R.id.iv_qrcode_ad_tag)
    ImageView ivQrcodeAdTag;

    /**
     * Route extras, matched by field name. An absent extra leaves its field null, and null matches
     * none of the equals checks in initData.
     */
    @Autowired
    String statusCode;
    @Autowired
    String statusType;
    @Autowired
    String errorMsg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_result;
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
        getTitleBar().setTitle("扫码结果").setLineVisible(false).setLeft(R.mipmap.left_icon);
        getTitleBar().setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Back does not simply finish this screen; it goes through onClick, so both exits
                // clear the same activities.
                onClick();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });
        llAuth.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Putting the constant first keeps a null statusCode from throwing. Success needs both
        // values: statusCode "1000" with statusType "1" matches no branch and ends in the
        // app_no_support fallback.
        if ("1000".equals(statusCode) && "2".equals(statusType)) {
            ivOpen.setImageResource(R.mipmap.success_icon);
            // On success errorMsg becomes the headline, while every failure branch puts it in the
            // smaller line below instead.
            tvOpenTip.setText(errorMsg);
            tvSmallTip.setText(R.string.qrcode_unlook_success);
        } else if ("9195".equals(statusCode)) {
            ivOpen.setImageResource(R.mipmap.health_error);
            tvOpenTip.setText(R.string.qrcode_failed_title);
            tvSmallTip.setText(errorMsg);
        } else if ("9527".equals(statusCode)) {
            ivOpen.setImageResource(R.mipmap.qrcode_error);
            tvOpenTip.setText(R.string.qrcode_failed_title);
            tvSmallTip.setText(errorMsg);
        } else {
            ivOpen.setImageResource(R.mipmap.qrcode_error);
            tvOpenTip.setText(R.string.app_no_support);
            tvSmallTip.setText(errorMsg);
        }
    }

    /**
     * Public so the title bar listener can call it. It passes MainActivity.class as the one
     * activity AppManager's finishAllActivityExcept is to keep.
     */
    public void onClick() {
        AppManager.getAppManager().finishAllActivityExcept(MainActivity.class);
    }
}
