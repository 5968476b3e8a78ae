/*
 * Takes a real name and an ID number and sends them through FindAccountPresenter to look up an
 * account, then opens the next screen by route depending on the reply. A click on the next button
 * runs checkData, which stops at the first empty field and shows a toast; the presenter request
 * runs only when both fields are filled. The presenter answers through the IFindAccountView
 * callbacks. showFindAccount stores the returned phone and card_key and routes to the phone page,
 * while showFail either routes to the tip page or shows the server message.
 */
package com.dradalor.yuexingbao.ui.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.toast.ToastUtils;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.presenter.FindAccountPresenter;
import com.dradalor.yuexingbao.view.IFindAccountView;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.bean.FindAccountBean;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.view.ETextWithDelete;

public class FindRealAccountActivity extends BaseActivity<FindAccountPresenter> implements IFindAccountView {

    @BindView(R.id.btn_next)
    Button btnAppeal;
    @BindView(R.id.edit_real_name)
    ETextWithDelete editRealName;
    @BindView(R.id.edit_real_id)
    ETextWithDelete editRealId;

    /**
     * phone and card_key hold the result of the last successful lookup and are read only when
     * routing to the phone page, so they are null until showFindAccount has run.
     */
    String phone;
    String card_key;


    @Override
    protected FindAccountPresenter createPresenter() {
        return new FindAccountPresenter(this);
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
        // The title bar shows a left icon and no divider line. Of the three listener callbacks,
        // only the left click does anything.
        getTitleBar().setTitle("找回账号").setLineVisible(false).setLeft(R.mipmap.left_icon);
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

    /**
     * Values are trimmed before the check, so input made only of spaces counts as empty. The name
     * is checked first, so a click shows at most one toast.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(editRealName.getText().toString().trim())) {
            ToastUtils.show("姓名不能为空，请输入姓名");
            return false;
        }
        if (TextUtils.isEmpty(editRealId.getText().toString().trim())) {
            ToastUtils.show("身份证号码不能为空，请输入身份证号码");
            return false;
        }
        return true;
    }

    @Override
    public void showFindAccount(BaseBean<FindAccountBean> result) {
        // result.data is read without a null check, so the presenter must call this only with a
        // filled payload.
        phone = result.data.getPhone();
        card_key = result.data.getCard_key();
        // The fields are set before showActivity(1) because that branch copies them into the route
        // extras.
        showActivity(1);
    }

    @Override
    public void showFail(BaseBean result) {
        // Status 9163 opens the tip page instead of showing a toast
        if (Integer.parseInt(result.getStatus_code()) == 9163) {
            showActivity(2);
        } else {
            ToastUtils.show(result.getMessage());
        }
    }


    @OnClick(R.id.btn_next)
    public void onClick() {
        // The same trimmed strings that passed checkData are sent, so leading or trailing spaces
        // never reach the request.
        if (checkData()) {
            presenter.requestFindAccount(editRealName.getText().toString().trim(),
                    editRealId.getText().toString().trim());
        }
    }

    /**
     * Any value other than 1 opens the tip page. 1 comes from a successful lookup and 2 from the
     * special failure status.
     */
    private void showActivity(int result) {
        if (result == 1) {
            // phone and card_key go out as string extras under those names, so the target page
            // must read them with the same keys.
            ARouter.getInstance().build("/find/FindAccountPhoneActivity").withString("phone", phone)
                    .withString("card_key", card_key)
                    .navigation();
        } else {
            ARouter.getInstance().build("/find/FindAccountTipActivity").navigation();
        }
    }
}
