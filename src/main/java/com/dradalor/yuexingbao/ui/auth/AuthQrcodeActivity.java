/*
 * Shows the stored real-name identity and lets the user reveal or hide an electronic identity QR
 * code. initData fills the name and ID number from MMKV and asks the presenter for the health code
 * with the saved token. The presenter answers through showHealthCode, which only stores the
 * encoded image string, or through showFail, which shows the message as a toast. The stored string
 * is turned into a bitmap only when the code panel is opened, so the image appears only if the
 * response arrived before that tap.
 */
package com.dradalor.yuexingbao.ui.auth;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.toast.ToastUtils;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.presenter.AuthRealNamePresenter;
import com.dradalor.yuexingbao.view.IAuthRealNameView;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.bean.HealthBean;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.EncryptUtils;
import com.telrivia.baselibrary.utils.MmkvUtils;

public class AuthQrcodeActivity extends BaseActivity<AuthRealNamePresenter> implements IAuthRealNameView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rel_top)
    RelativeLayout relTop;
    @BindView(R.id.iv_auth_icon)
    ImageView ivAuthIcon;
    @BindView(R.id.tv_auth_name)
    TextView tvAuthName;
    @BindView(R.id.tv_experience_auth)
    Button tvExperienceAuth;
    @BindView(R.id.tv_xu)
    TextView tvXu;
    @BindView(R.id.tv_auth_id_info)
    TextView tvAuthIdInfo;
    @BindView(R.id.tv_auth_id)
    TextView tvAuthId;
    @BindView(R.id.btn_id)
    Button btnId;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_qrcode_tip)
    TextView tvQrcodeTip;
    @BindView(R.id.rel_real)
    RelativeLayout relReal;
    @BindView(R.id.btn_auth_name)
    Button btnChangeName;
    /**
     * Whether the QR panel is shown; it starts false, so the first tap on the ID button opens the
     * panel.
     */
    boolean isShow;
    /**
     * Encoded image string from the health-code response; it stays null until showHealthCode runs.
     */
    String qrcodeUrl;

    @Override
    protected AuthRealNamePresenter createPresenter() {
        return new AuthRealNamePresenter(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        String userName = MmkvUtils.getString("user_name");
        String userIdCard = MmkvUtils.getString("user_id_card");
        tvAuthName.setText(userName);
        tvAuthId.setText(userIdCard);

        String userToken = MmkvUtils.getString("user_token");
        // The presenter replies through showHealthCode on success or showFail on failure.
        presenter.requestHealthCode(userToken);
    }

    @OnClick({R.id.iv_back, R.id.btn_id, R.id.btn_auth_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.btn_id:
                showHideId();
                break;
            case R.id.btn_auth_name:
                showActivity();
                break;
        }
    }

    /**
     * Toggles between two states; each branch sets the button label, text colour and the
     * visibility of the code image and tip, then flips isShow.
     */
    private void showHideId() {
        if (!isShow) {
            btnId.setText("点击收起电子身份凭证");
            btnId.setTextColor(getResources().getColor(R.color.gray));
            ivQrcode.setVisibility(View.VISIBLE);
            tvQrcodeTip.setVisibility(View.VISIBLE);
            // If no response has arrived yet (the string is null or empty), the image view is
            // shown without a new bitmap.
            if (!TextUtils.isEmpty(qrcodeUrl)) {
                ivQrcode.setImageBitmap(EncryptUtils.stringToBitmap(qrcodeUrl));
            }
            isShow = true;
        } else {
            btnId.setText("点击展示电子身份凭证");
            btnId.setTextColor(getResources().getColor(R.color.theme_color));
            ivQrcode.setVisibility(View.GONE);
            tvQrcodeTip.setVisibility(View.GONE);
            isShow = false;
        }
    }

    @Override
    public void showHealthCode(BaseBean<HealthBean> healthBean) {
        // Only stores the string and does not refresh the image, so an already open panel keeps
        // its previous image until it is closed and opened again.
        qrcodeUrl = healthBean.data.getQr();
    }

    @Override
    public void showFail(BaseBean baseBean) {
        ToastUtils.show(baseBean.message);
    }

    /**
     * Navigates through ARouter to the route that changes the real-name identity; this screen is
     * not finished.
     */
    private void showActivity() {
        ARouter.getInstance().build("/auth/ChangeRealNameActivity").navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_realname_auth;
    }
}
