/*
 * First step of password recovery: the user enters a phone number and an image captcha, and the
 * server's reply decides the next step. initData and taps on the image fetch a captcha through
 * FindPassWorldPresenter; showGraph draws it and keeps its cuid. The next button validates both
 * fields and sends the phone, the captcha text and the cuid. showFindPassword then stores pho_key
 * and routes to a real-name check or to SMS verification, depending on is_verify.
 */
package com.dradalor.yuexingbao.ui.password;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.toast.ToastUtils;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.presenter.FindPassWorldPresenter;
import com.dradalor.yuexingbao.view.IFindPassworldView;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.bean.GraphBean;
import com.telrivia.baselibrary.bean.PassWordBean;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.view.ETextWithDelete;

public class FindPasswordActivity extends BaseActivity<FindPassWorldPresenter> implements IFindPassworldView {
    @BindView(R.id.edit_password_phone)
    ETextWithDelete editPasswordPhone;
    @BindView(R.id.edit_password_code)
    ETextWithDelete editPasswordCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Captcha id from the last showGraph call. Each new captcha replaces it, so the id sent
     * matches the most recently received image; it stays null until the first captcha arrives.
     */
    String cuid;
    String  pho_key;//找回密码信息
    @Override
    protected FindPassWorldPresenter createPresenter() {
        return new FindPassWorldPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_password;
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
        presenter.requestGraph();
    }
    /**
     * Checks only that the trimmed phone and captcha texts are non-empty, showing a toast for the
     * first empty one; their format is not checked here.
     */
    private boolean checkData(){
        if (TextUtils.isEmpty(editPasswordPhone.getText().toString().trim())){
            ToastUtils.show("手机号码不能为空,请输入手机号码");
            return false;
        }
        if (TextUtils.isEmpty(editPasswordCode.getText().toString().trim())){
            ToastUtils.show("图形验证码不能为空,请输入图形验证码");
            return false;
        }
        return true;
    }
    @OnClick({R.id.iv_code,R.id.btn_next})
    public void onClick(View view){
        switch (view.getId()) {
            // Tapping the image fetches a fresh captcha together with a new cuid.
            case R.id.iv_code:
            presenter.requestGraph();
            break;
            case R.id.btn_next:
                if (checkData()){
                    // Both inputs are sent trimmed; for example, " 12 " becomes "12".
                    presenter.requestPassword(editPasswordPhone.getText().toString().trim(),editPasswordCode.getText().toString().trim(),cuid);
                }
            break;
        }
    }

    @Override
    public void showGraph(BaseBean<GraphBean> graphBean) {
        // Takes the second comma-separated field of the captcha text and decodes it as Base64;
        // text without a comma throws ArrayIndexOutOfBoundsException here.
        String  captcha = graphBean.data.getCaptcha().split(",")[1];
        byte [] bytes = Base64.decode(captcha,Base64.DEFAULT);
        // decodeByteArray returns null for bytes that are not an image, which leaves the ImageView
        // showing no picture.
        Bitmap  btp = BitmapFactory.decodeByteArray(bytes,0,bytes.length);
        ivCode.setImageBitmap(btp);
        cuid = graphBean.data.getCuid();
    }

    @Override
    public void showFindPassword(BaseBean<PassWordBean> passWordBean) {
        pho_key = passWordBean.data.getPho_key();
        // Only the exact string "1" chooses the real-name route; any other value, including null,
        // goes to SMS.
        if ("1".equals(passWordBean.data.getIs_verify())){
            showActivity(1);
        }else {
            showActivity(2);
        }
    }

    @Override
    public void showFail(BaseBean baseBean) {
        ToastUtils.show(baseBean.message);
    }
    /**
     * Type 1 passes pho_key from the last reply. Type 2 reads the phone from the input again at
     * navigation time, so it passes the field's current text.
     */
    private void showActivity(int type){
        switch (type){
            case 1:// 实名
             ARouter.getInstance().build("/password/FindPasswordRealNameActivity").withString("pho_key",pho_key).navigation();
             break;
            case 2://短信
            ARouter.getInstance().build("/password/FindPasswordSmsActivity").withString("phone",editPasswordPhone.getText().toString().trim()).navigation();
             break;
        }
    }
}
