/*
 * Changes the phone number on a signed-in account in three steps: requestGraph, requestSmsCode
 * with the caller's token, and requestUpdatePhone with the new phone and its SMS code. Each method
 * builds a fresh map, so this class carries nothing between calls; the view passes along token,
 * cuid and the code it receives. All three send failures to showFail.
 */
package com.dradalor.yuexingbao.presenter;

import com.dradalor.yuexingbao.utils.AesUtils;
import com.dradalor.yuexingbao.view.ISafeChangePhoneView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.bean.GraphBean;

import java.util.HashMap;
import java.util.Map;

public class SafeChangePhonePresenter extends BasePresenter<ISafeChangePhoneView> {

    public SafeChangePhonePresenter(ISafeChangePhoneView baseView) {
        super(baseView);
    }



    public void requestGraph(){
        // Same parameterless request as RegisterPrensenter.requestGraph, with the result sent to
        // this view's showGraph.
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
     * Only phone passes through AesUtils.encrypt. token, type, phrase and cuid are sent as given, and the
     * result goes to showSmsCode.
     */
    public void requestSmsCode(String token,String type, String phone, String phrase, String cuid){
        Map<String,Object> map = new HashMap<>();
        map.put("type",type);
        map.put("phone", AesUtils.encrypt(phone));
        map.put("token",token);
        map.put("phrase",phrase);
        map.put("cuid",cuid);
        map.put("platform", "android");
        map.put("v","2");
        addDisposable(apiServer.requestSmsCode(map), new BaseObserver<BaseBean>(baseView,true) {
            @Override
            public void onSuccess(BaseBean o) {
                baseView.showSmsCode(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });

    }



    public void requestUpdatePhone(String token, String phone, String phone_code, String cuid){
        Map<String,Object> map = new HashMap<>();
        // Both phone and phone_code are encrypted here, while requestSmsCode encrypts only phone;
        // cuid and token go as given.
        map.put("phone",AesUtils.encrypt(phone));
        map.put("phone_code",AesUtils.encrypt(phone_code));
        map.put("cuid",cuid);
        map.put("token",token);
        map.put("platform", "android");
        map.put("v","2");
        // Success is delivered to showSafePhone, so a view implementation handles the update
        // result in that callback.
        addDisposable(apiServer.requestUpdatePhone(map), new BaseObserver<BaseBean>(baseView,false) {
            @Override
            public void onSuccess(BaseBean o) {
                baseView.showSafePhone(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });

    }
}
