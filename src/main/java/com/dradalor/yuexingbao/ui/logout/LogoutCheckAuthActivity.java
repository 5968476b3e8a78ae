/*
 * Collects the user's real name and ID number, rejects empty input with a toast, and sends both to
 * the presenter with the stored user token and type "1". The presenter answers through the view
 * methods. showLogoutCheckInfo checks camera and storage permissions and, if they are granted,
 * opens the face route. showFail shows the returned message. The presenter must exist before
 * onClick runs, which createPresenter provides.
 */
package com.dradalor.yuexingbao.ui.logout;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.toast.ToastUtils;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.presenter.LogoutCheckInfoPresenter;
import com.dradalor.yuexingbao.view.ILogoutCheckInfoView;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.MmkvUtils;
import com.telrivia.baselibrary.utils.PermissionXUtils;
import com.telrivia.baselibrary.view.ETextWithDelete;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/logout/LogoutCheckAuthActivity")
public class LogoutCheckAuthActivity extends BaseActivity<LogoutCheckInfoPresenter> implements ILogoutCheckInfoView {
    @BindView(R.id.edit_real_name)
    ETextWithDelete editRealName;//真实姓名
    @BindView(R.id.edit_real_id)
    ETextWithDelete editRealId;//证件号码
    @BindView(R.id.btn_next)
    Button btnNext;//下一步
    /**
     * Filled in showLogoutCheckInfo; nothing in this class clears it.
     */
    List<String> permissionList = new ArrayList<>();

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout_check_auth;
    }

    @Override
    protected LogoutCheckInfoPresenter createPresenter() {
        // Hands this activity to the presenter as the view it reports back to.
        return new LogoutCheckInfoPresenter(this);
    }

    @Override
    protected void initView() {
        getTitleBar().setTitle("核对认证信息")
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

    }

    @Override
    public void showLogoutCheckInfo(BaseBean baseBean) {
        // Three permissions are appended on every successful check.
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.CAMERA);

        // Navigation happens only when isAllowPermission returns true; otherwise the user stays on
        // this screen.
        if (PermissionXUtils.isAllowPermission(this,
                permissionList,
                "相机和存储权限未开启,请到设置-应用-悦通行开启相关权限")) {

            ARouter.getInstance().build("/face/LogoutFaceActivity")
                    .navigation();
        }
    }

    @Override
    public void showFail(BaseBean baseBean) {
        // Shows the message carried back in the failed response.
        ToastUtils.show(baseBean.message);
    }

    /**
     * 检测数据
     */
    private boolean checkData() {
        // 真实姓名

        String realName = editRealName.getText().toString().trim();
        // Trimming first makes whitespace-only input count as empty, so "   " is rejected.
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.show("姓名不能为空,请输入姓名");
            return false;
        }
        // 证件号码
        String realId = editRealId.getText().toString().trim();
        if (TextUtils.isEmpty(realId)) {
            ToastUtils.show("身份证号码不能为空,请输入身份证号码");
            return false;
        }
        // Only emptiness is checked here; no format rules are applied to the name or ID.
        return true;
    }

    @OnClick({R.id.btn_next})
    public void onClick() {
        // When checkData fails it has already shown a toast, and no request is sent.
        if (checkData()) {

            String userToken = MmkvUtils.getString("user_token");
            // Reads both fields again with the same trim, so the values sent match those just
            // validated.
            String name = editRealName.getText().toString().trim();
            String identity = editRealId.getText().toString().trim();
            String type = "1";
            presenter.requestLogoutCheckInfo(userToken, name, identity, type);
        }
    }
}
