/*
 * Receives WeChat's callback for an authorization request and turns it into an app login.
 * BaseActivity calls initView before initData, so the API object exists before the launching
 * intent is handed to it. A later intent to the running activity is handled the same way. A
 * successful auth response passes its code to the presenter, whose answer comes back through
 * showWechtLogin or showFail, and any other response just closes the screen.
 */
package com.dradalor.yuexingbao.wxapi;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.net.Constants;
import com.dradalor.yuexingbao.presenter.WechatLoginPresenter;
import com.dradalor.yuexingbao.view.IWechatLoginView;
import com.hjq.toast.ToastUtils;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.bean.WechatLoginBean;
import com.telrivia.baselibrary.evenbus.EvenBus;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.MmkvUtils;
import com.telrivia.baselibrary.utils.YtxConstants;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's reply to the login request: its code logs in (otherlogin); an account without a phone
 * goes on to bind one with the bind_token the server gives.
 */
public class WXEntryActivity extends BaseActivity<WechatLoginPresenter> implements IWXAPIEventHandler, IWechatLoginView {
    private IWXAPI api;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_entry;
    }

    @Override
    protected WechatLoginPresenter createPresenter() {
        return new WechatLoginPresenter(this);
    }

    @Override
    protected void initView() {
        api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID, true);
    }

    @Override
    protected void initData() {
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new callback rather than the
        // first one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a SendAuth response with ERR_OK carries a usable code. A cancelled or denied login,
        // or any other response type, ends the screen here.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            presenter.requestWechatLogin(((SendAuth.Resp) resp).code);
        } else {
            AppManager.getAppManager().finishActivity(this);
        }
    }

    @Override
    public void showWechtLogin(BaseBean<WechatLoginBean> wechatLoginBean) {
        // TextUtils.isEmpty is true for a null or empty token, which sends the flow to phone
        // binding instead of logging in.
        if (!TextUtils.isEmpty(wechatLoginBean.data.getToken())) {
            ToastUtils.show("登录成功 !");
            MmkvUtils.put(YtxConstants.USER_TOKEN, wechatLoginBean.data.getToken());
            ARouter.getInstance().build("/main/MainActivity").navigation();
            // Broadcasts the auth-success event on the default EventBus before this screen closes.
            EventBus.getDefault().post(new EvenBus("", "evenbus_auth_success"));
            AppManager.getAppManager().finishActivity(this);
        } else {
            // This branch does not finish the activity. Only the bind token is saved before the
            // bind screen opens.
            MmkvUtils.put(YtxConstants.BIND_TOKEN, wechatLoginBean.data.getBind_token());
            ARouter.getInstance().build("/bind/BindPhoneActivity").navigation();
        }
    }

    @Override
    public void showFail(BaseBean baseBean) {
        ToastUtils.show(baseBean.message);
        AppManager.getAppManager().finishActivity(this);
    }
}
