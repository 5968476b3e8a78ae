/*
 * Shows the authentication terms screen at route /qrcode/AuthFaceTipActivity. faceType, urlHost
 * and qrcodeContent come from the intent through the router's injector. Pressing the face-auth
 * button forwards all three values unchanged to /face/QrcodeFaceActivity. The title bar's back
 * arrow finishes the current activity through AppManager.
 */
package com.dradalor.yuexingbao.ui.qrcode;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.OnTitleBarListener;
import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.utils.AppManager;

@Route(path = "/qrcode/AuthFaceTipActivity")
public class AuthFaceTipActivity extends BaseActivity {

    @BindView(R.id.btn_face_auth)
    Button btnFaceAuth;

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void initView() {
        getTitleBar().setTitle("认证条款").setLineVisible(false).setLeft(R.mipmap.left_icon);
        getTitleBar().setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                //返回键点击事件
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onRightClick(View view) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.btn_face_auth)
    public void onClick() {
        showActivity();
    }

    /**
     * These fields are not private, so the generated injector can assign them directly; each stays
     * null unless it is filled from the intent.
     */
    @Autowired
    String faceType;
    @Autowired()
    String urlHost;
    @Autowired()
    String qrcodeContent;

    private void showActivity() {
        // Values are passed through as they arrived; HwScanActivity sends faceType "1" for status
        // 9180 and "2" for status 9179.
        ARouter.getInstance().build("/face/QrcodeFaceActivity")
                .withString("faceType",faceType)
                .withString("urlHost", urlHost)
                .withString("qrcodeContent", qrcodeContent)
                .navigation();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_face_tip;
    }
}
