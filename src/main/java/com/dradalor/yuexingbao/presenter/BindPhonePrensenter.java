/*
 * Drives a phone-binding screen through three server calls that share one view. requestGraph
 * fetches a GraphBean, requestRegisterSmsCode asks for an SMS code, and requestBindPhone submits
 * the phone and code with a token. The presenter keeps no state between calls, so every value each
 * request needs, such as phrase, cuid or the entered code, must be passed in by the caller.
 * Failures from all three calls go to showFail.
 */
package com.dradalor.yuexingbao.presenter;

import com.dradalor.yuexingbao.utils.AesUtils;
import com.dradalor.yuexingbao.view.IBindPhoneView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.bean.BindWechatPhoneBean;
import com.telrivia.baselibrary.bean.GraphBean;

import java.util.HashMap;
import java.util.Map;

public class BindPhonePrensenter extends BasePresenter<IBindPhoneView> {
    public BindPhonePrensenter(IBindPhoneView baseView) {
        super(baseView);
    }

    /**
     * Takes no arguments and sends no map, so no platform or v field is sent. The reply is passed
     * whole to showGraph.
     */
    public void requestGraph(){
        addDisposable(apiServer.requestGraph(), new BaseObserver<BaseBean<GraphBean>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<GraphBean> o) {
                baseView.showGraph(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });
    }

    /**
     * Only the phone goes through AesUtils.encrypt. The type, phrase and cuid values are sent as
     * given, together with platform android and v 2.
     */
    public void requestRegisterSmsCode(String type,String phone,String phrase,String cuid){
        Map<String,Object> map=new HashMap<>();
        map.put("type",type);
        map.put("phone", AesUtils.encrypt(phone));
        map.put("phrase",phrase);
        map.put("cuid",cuid);
        map.put("platform","android");
        map.put("v","2");
        addDisposable(apiServer.requestSmsCode(map), new BaseObserver<BaseBean>(baseView,true) {
            @Override
            public void onSuccess(BaseBean o) {
                baseView.showBindPhoneSmsCode(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });
    }

    /**
     * Both phone and phoneCode go through AesUtils.encrypt, while the token is sent as given. On
     * success, the BindWechatPhoneBean reply goes to showBindPhone.
     */
    public void requestBindPhone(String token,String phone,String phoneCode){
        Map<String,Object> map=new HashMap<>();
        map.put("token",token);
        map.put("phone", AesUtils.encrypt(phone));
        map.put("phone_code",AesUtils.encrypt(phoneCode));
        map.put("platform","android");
        map.put("v","2");
        addDisposable(apiServer.requestBindPhone(map), new BaseObserver<BaseBean<BindWechatPhoneBean>>(baseView,true) {
            @Override
            public void onSuccess(BaseBean<BindWechatPhoneBean> o) {
                baseView.showBindPhone(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });
    }
}
