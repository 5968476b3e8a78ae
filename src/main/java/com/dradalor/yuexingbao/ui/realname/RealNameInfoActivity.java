/*
 * Collects a real name and an ID number, checks that neither is empty, and sends them with the
 * stored user token through RealNameInfoPresenter, reporting event "31" with each submit. The
 * presenter answers through IRealNameInfoView: showAuthInfo opens the success screen, and showFail
 * either opens the failure screen (for codes 9992 and 1085) or shows a toast, then reports event
 * "21". showFail saves statusCode and message so that showActivity can forward them as extras.
 */
package com.dradalor.yuexingbao.ui.realname;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.toast.ToastUtils;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.adsdk.HttpADUtils;
import com.dradalor.yuexingbao.presenter.RealNameInfoPresenter;
import com.dradalor.yuexingbao.view.IRealNameInfoView;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.MmkvUtils;
import com.telrivia.baselibrary.utils.PackageUtils;
import com.telrivia.baselibrary.view.ETextWithDelete;

public class RealNameInfoActivity extends BaseActivity<RealNameInfoPresenter> implements IRealNameInfoView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.edit_real_name)
    ETextWithDelete editRealName;
    @BindView(R.id.edit_real_id)
    ETextWithDelete editRealId;

    /**
     * Assigned in showFail just before showActivity(1) reads them; they hold whatever the last
     * failure set.
     */
    private String statusCode;
    private String message;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_realname_text;
    }

    @Override
    protected RealNameInfoPresenter createPresenter() {
        return new RealNameInfoPresenter(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_next, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // The request is sent only when both fields are non-empty after trimming.
                if (checkData()) {
                    // Read from MMKV key "user_token" on each submit, so a token stored later is
                    // picked up.
                    String token = MmkvUtils.getString("user_token");
                    presenter.requestAuthInfo(token, editRealName.getText()
                            .toString()
                            .trim(), editRealId.getText()
                            .toString()
                            .trim());
                    // Reported right after the request call on every valid submit, whatever the
                    // outcome.
                    new CustemADSAsyncTask().execute("31");
                }
                break;
            case R.id.iv_back:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    /**
     * Trimming makes whitespace-only input count as empty; the name is checked first, so at most
     * one toast appears per attempt.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(editRealName.getText()
                .toString()
                .trim())) {
            ToastUtils.show("姓名不能为空，请输入你的真实姓名");
            return false;
        }

        if (TextUtils.isEmpty(editRealId.getText()
                .toString()
                .trim())) {
            ToastUtils.show("身份证号码不能为空，请输入你的身份证号码");
            return false;
        }
        return true;
    }

    @Override
    public void showAuthInfo(BaseBean baseBean) {
        // Any success response leads to the success screen; the bean's contents are not used.
        showActivity(0);
    }

    @Override
    public void showFail(BaseBean baseBean) {
        // Stored before the branch below because showActivity(1) forwards these fields to the
        // failure screen.
        statusCode = baseBean.getStatus_code();
        message = baseBean.getMessage();
        // The status code must parse as an int, or parseInt throws NumberFormatException. For
        // example, "9992" or "1085" opens the failure screen, while "500" only shows its message
        // as a toast.
        if (Integer.parseInt(baseBean.getStatus_code()) == 9992 || Integer.parseInt(baseBean.getStatus_code()) == 1085) {
            showActivity(1);
        } else {
            ToastUtils.show(baseBean.getMessage());
        }

        // Reported on every failure, after either the navigation or the toast.
        new CustemADSAsyncTask().execute("21");
    }

    /**
     * Type 0 opens the success screen; type 1 opens the failure screen with extras keyed
     * "statusCode" and "message", matching that screen's fields. Any other value does nothing.
     */
    private void showActivity(int type) {
        switch (type) {
            case 0:
                ARouter.getInstance()
                        .build("/realname/RealNameAuthSuccessActivity")
                        .navigation();
                break;
            case 1:
                ARouter.getInstance()
                        .build("/realname/RealNameAuthFailActivity")
                        .withString("statusCode", statusCode)
                        .withString("message", message)
                        .navigation();
                break;
        }
    }


    /**
     * 后台上报统计事件
     */
    class CustemADSAsyncTask extends AsyncTask<String, Void, Void> {
        public CustemADSAsyncTask() {

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(String[] params) {
            // Expects one numeric string: execute("31") reaches case 31. No argument throws
            // ArrayIndexOutOfBoundsException, and numbers other than 21 and 31 send nothing.
            int type = Integer.valueOf(params[0]);
            switch (type) {
                case 21:
                    HttpADUtils.statisticsCommon("21", MmkvUtils.getString("device_id"), PackageUtils.getVersionName(),
                            MmkvUtils.getString("android_os"));
                    break;
                case 31:
                    HttpADUtils.statisticsCommon("31", MmkvUtils.getString("device_id"), PackageUtils.getVersionName(),
                            MmkvUtils.getString("android_os"));
                    break;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }
}
