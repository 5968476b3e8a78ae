/*
 * Lets the user choose how to verify their identity, either by uploading ID photos (type 0) or by
 * typing ID details (type 1). The chosen option gets the selected icon on its right side. The
 * login button then opens the screen for the current type. type is shared by onClick and
 * showActivity and starts at 0, so the photo route applies until the info option is tapped.
 */
package com.dradalor.yuexingbao.ui.realname;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.utils.AppManager;

public class RealNameAuthenticationActivity extends BaseActivity {

    @BindView(R.id.tv_id_photo)
    TextView tvIdPhoto;

    @BindView(R.id.tv_id_Info)
    TextView tvIdInfo;

    @BindView(R.id.btn_login)
    Button btnLogin;

    @BindView(R.id.iv_auth_back)
    ImageView ivBack;

    private boolean isSelect;
    // 0代表上传身份证照片， 1代表填写身份信息
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_realname_authentication;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // isSelect is false here and type is 0, so the photo option starts out highlighted.
        showSelect(isSelect, 0);
    }

    /**
     * Bounds are set to each drawable's minimum size because setCompoundDrawables draws with the
     * drawable's own bounds, and a zero-size drawable would not show.
     */
    private void showSelect(boolean isSelect, int type) {
        Drawable selectDrawable = getResources().getDrawable(R.mipmap.real_sel);
        selectDrawable.setBounds(0, 0, selectDrawable.getMinimumWidth(),
                selectDrawable
                        .getMinimumHeight());

        Drawable normalDrawable = getResources().getDrawable(R.mipmap.real_unsel);
        normalDrawable.setBounds(0, 0, normalDrawable.getMinimumWidth(),
                normalDrawable
                        .getMinimumHeight());
        // For example, (false, 0) highlights the photo option and (true, 1) highlights the info
        // option; a nonzero type alone is also enough to highlight info.
        if (isSelect || type != 0) {
            tvIdInfo.setCompoundDrawables(null, null, selectDrawable, null);
            tvIdPhoto.setCompoundDrawables(null, null, normalDrawable, null);
        } else {
            tvIdPhoto.setCompoundDrawables(null, null, selectDrawable, null);
            tvIdInfo.setCompoundDrawables(null, null, normalDrawable, null);
        }
    }

    @OnClick({R.id.btn_login, R.id.tv_id_photo, R.id.tv_id_Info, R.id.iv_auth_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Uses the type from the last option tapped, or 0 if none was tapped.
                showActivity(type);
                break;
            case R.id.iv_auth_back:
                // Closes this screen through the app's activity manager, not through finish().
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_id_photo:
                type = 0;
                showSelect(false,0);
                break;
            case R.id.tv_id_Info:
                type = 1;
                showSelect(true, 1);
                break;
        }
    }

    /**
     * Type 0 opens photo upload and type 1 opens manual entry; any other value does nothing.
     */
    private void showActivity(int type) {
        switch (type) {
            case 0:
                ARouter.getInstance().build("/realname/RealNameUpLoadPictureActivity").navigation();
                break;
            case 1:
                ARouter.getInstance().build("/realname/RealNameInfoActivity").navigation();
                break;
        }
    }
}
