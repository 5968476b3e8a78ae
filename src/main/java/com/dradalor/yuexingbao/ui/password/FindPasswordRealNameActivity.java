package com.dradalor.yuexingbao.ui.password;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.presenter.FindPasswordRealPresenter;
import com.dradalor.yuexingbao.view.IFindPassworldRealView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.toast.ToastUtils;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.bean.PassWordRealBean;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.view.ETextWithDelete;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Finding the password of a verified account: its real name and ID number (checked against
 * pho_key from the phone step), then a face check.
 */
@Route(path = "/password/FindPasswordRealNameActivity")
public class FindPasswordRealNameActivity extends BaseActivity<FindPasswordRealPresenter> implements IFindPassworldRealView {
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.edit_real_name)
    ETextWithDelete editRealName;
    @BindView(R.id.edit_real_id)
    ETextWithDelete editRealId;

    @Autowired
    String pho_key;

    @Override
    protected FindPasswordRealPresenter createPresenter() {
        return new FindPasswordRealPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_real_account;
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

    @Override
    protected void initData() {
    }

    @OnClick(R.id.btn_next)
    public void onClick() {
        if (TextUtils.isEmpty(editRealName.getText().toString().trim())) {
            ToastUtils.show("姓名不能为空，请输入姓名");
        } else if (TextUtils.isEmpty(editRealId.getText().toString().trim())) {
            ToastUtils.show("身份证号码不能为空，请输入身份证号码");
        } else {
            presenter.requestPasswordReal(pho_key, editRealName.getText().toString().trim(),
                    editRealId.getText().toString().trim());
        }
    }

    @Override
    public void showFindPassword(BaseBean<PassWordRealBean> result) {
        ARouter.getInstance().build("/face/FindPhoneFaceActivity").withString("card_key", result.data.getCard_key())
                .withString("source", "password").navigation();
    }

    @Override
    public void showFail(BaseBean result) {
        ToastUtils.show(result.message);
    }
}
