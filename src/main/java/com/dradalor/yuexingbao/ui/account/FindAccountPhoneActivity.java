/*
 * Shows the phone number passed in the "phone" extra and offers two paths. Continuing finishes
 * this screen and opens login. Binding a new phone first checks storage and camera permissions,
 * then opens the face screen with the "card_key" extra. Both fields are filled by the ARouter
 * injector, and initData displays phone as it stands when called.
 */
package com.dradalor.yuexingbao.ui.account;

import android.Manifest;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.OnTitleBarListener;
import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.PermissionXUtils;

import java.util.ArrayList;
import java.util.List;

public class FindAccountPhoneActivity extends BaseActivity {

    /**
     * Package-private so the ARouter injector in this package can write it from the intent extras.
     */
    String phone;
    /**
     * Passed unchanged to the face screen; it is not used in any other way here.
     */
    String card_key;

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_continue_used)
    Button btnContinueUsed;
    @BindView(R.id.btn_bind_phone)
    Button btnBindPhone;
    /**
     * Permissions checked before the face screen opens; showActivity appends to it.
     */
    List<String> permissionList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_phone;
    }

    @Override
    protected void initView() {
        getTitleBar().setTitle("找回账号")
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

        tvPhone.setText(phone);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @OnClick({R.id.btn_continue_used, R.id.btn_bind_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_continue_used:
                showActivity(1);
                break;
            case R.id.btn_bind_phone:
                showActivity(2);
                break;
            default:
                break;
        }
    }

    /**
     * 1 means continue with the current phone and 2 means bind a new one; any other value does
     * nothing.
     */
    private void showActivity(int type) {
        switch (type) {
            case 1:
                // Finishes this screen before routing to login, so back from login does not return
                // here.
                AppManager.getAppManager().finishActivity();
                ARouter.getInstance().build("/login/LoginActivity")
                        .navigation();
                break;
            case 2:
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissionList.add(Manifest.permission.CAMERA);
                // The face screen opens only when isAllowPermission returns true; otherwise the
                // method does nothing further.
                if (PermissionXUtils.isAllowPermission(FindAccountPhoneActivity.this, permissionList, "相机和存储权限未开启,请到设置-应用-悦通行开启相关权限")) {
                    ARouter.getInstance().build("/face/FindPhoneFaceActivity")
                            .withString("card_key", card_key)
                            .navigation();
                }
                break;
        }
    }

}
