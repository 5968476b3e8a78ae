/*
 * Moves the account to a new phone number in three server steps through SafeChangePhonePresenter:
 * load an image captcha, send an SMS code to the new number, then submit the change. The captcha's
 * cuid is kept from showGraph and sent with the SMS request, so a captcha must have loaded first.
 * The SMS and update requests carry the user token read from MMKV. Successes return through
 * showGraph, showSmsCode and showSafePhone, and any failure only shows the server message.
 */
package com.dradalor.yuexingbao.ui.safesetting;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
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
import com.dradalor.yuexingbao.adsdk.HttpADUtils;
import com.dradalor.yuexingbao.presenter.SafeChangePhonePresenter;
import com.dradalor.yuexingbao.view.ISafeChangePhoneView;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.bean.GraphBean;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.MmkvUtils;
import com.telrivia.baselibrary.utils.PackageUtils;
import com.telrivia.baselibrary.view.CountDownView;
import com.telrivia.baselibrary.view.ETextWithDelete;

public class SafeChangePhoneActivity extends BaseActivity<SafeChangePhonePresenter> implements ISafeChangePhoneView {


    @BindView(R.id.countView)
    CountDownView countView;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.safe_new_phone)
    ETextWithDelete safeNewPhone;
    @BindView(R.id.safe_new_code)
    ETextWithDelete safeNewCode;
    @BindView(R.id.safe_sms_code)
    ETextWithDelete safeSmsCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Id returned with the current captcha image; it is null until showGraph runs and is replaced
     * each time the captcha is refreshed.
     */
    String cuid;

    @Override
    protected SafeChangePhonePresenter createPresenter() {
        return new SafeChangePhonePresenter(this);
    }
    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void initView() {
        getTitleBar().setTitle("更换手机号码").setLineVisible(false).setLeft(R.mipmap.left_icon);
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
        // Loads the first captcha as soon as the screen opens.
        presenter.requestGraph();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe_change_phone;
    }


    /**
     * Checks phone, captcha and SMS code in that order, each trimmed, and shows a toast only for
     * the first empty one.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(safeNewPhone.getText().toString().trim())) {
            ToastUtils.show("手机号码不能为空,请输入手机号码");
            return false;
        }else if (TextUtils.isEmpty(safeNewCode.getText().toString().trim())) {
            ToastUtils.show("图形验证码不能为空,请输入图形验证码");
            return false;
        }else if (TextUtils.isEmpty(safeSmsCode.getText().toString().trim())) {
            ToastUtils.show("短信验证码不能为空,请输入短信验证码");
            return false;
        }
        return true;
    }

    @OnClick({R.id.iv_code,R.id.countView,R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the image fetches a new captcha and a new cuid.
            case R.id.iv_code:
                presenter.requestGraph();
                break;
            case R.id.countView:
                // The SMS request needs both phone and captcha filled, and passes "3" as a fixed
                // argument along with the current cuid. The countdown does not start here; it
                // waits for showSmsCode.
                if (!TextUtils.isEmpty(safeNewPhone.getText().toString().trim()) && !TextUtils.isEmpty(safeNewCode.getText().toString().trim())) {
                    String token = MmkvUtils.getString("user_token");
                    presenter.requestSmsCode(token,"3",safeNewPhone.getText().toString().trim(),safeNewCode.getText().toString().trim(),cuid);
                    // The statistics report goes out as soon as the request is made, before the
                    // server answers.
                    new CustemADSAsyncTask().execute();
                } else if (TextUtils.isEmpty(safeNewPhone.getText().toString())) {
                    ToastUtils.show("手机号码不能为空,请输入手机号码");
                }else {
                    ToastUtils.show("图形验证码不能为空,请输入图形验证码");
                }
                break;
            case R.id.btn_next:
                if (checkData()) {
                    String token = MmkvUtils.getString("user_token");
                    String phone = safeNewPhone.getText().toString().trim();
                    String smssendkey = safeSmsCode.getText().toString().trim();
                    String mobile_code = safeNewCode.getText().toString();
                    // The SMS code is sent as smssendkey and the captcha text as mobile_code; on
                    // success showSafePhone opens the success screen.
                    presenter.requestUpdatePhone(token,phone,smssendkey,mobile_code);
                }
                break;
        }
    }


    @Override
    public void showGraph(BaseBean<GraphBean> graphBean) {
        // The captcha text is split at commas and the second piece is Base64-decoded, so
        // "header,payload" yields payload. A value with no comma throws
        // ArrayIndexOutOfBoundsException.
        String base64Image = graphBean.data.getCaptcha().split(",")[1];
        byte[] bytes = Base64.decode(base64Image, Base64.DEFAULT);
        // decodeByteArray returns null for bytes that are not an image, which leaves ivCode blank.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        ivCode.setImageBitmap(bitmap);
        cuid = graphBean.data.getCuid();
    }

    @Override
    public void showSmsCode(BaseBean baseBean) {
        ToastUtils.show("验证码发送成功");
        // The countdown starts only after the server confirms the code was sent.
        countView.startTime();
    }

    @Override
    public void showSafePhone(BaseBean baseBean) {
        showActivity();
    }

    @Override
    public void showFail(BaseBean baseBean) {
        ToastUtils.show(baseBean.message);
    }

    private void showActivity() {
        ARouter.getInstance().build("/safe/SafeChangePhoneSuccessActivity").navigation();
    }

    /**
     * Sends the "22" statistics report off the main thread; any arguments passed to execute are
     * not read.
     */
    class CustemADSAsyncTask extends AsyncTask<String,Void,Void> {


        @Override
        protected Void doInBackground(String... strings) {
            HttpADUtils.statisticsCommon("22",MmkvUtils.getString("device_id"),PackageUtils.getVersionName(),MmkvUtils.getString("android_os"));
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);


        }

    }
}
