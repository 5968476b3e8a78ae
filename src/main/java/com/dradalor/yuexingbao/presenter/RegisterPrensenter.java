/*
 * Drives sign-up: requestGraph fetches a GraphBean, requestRegisterSmsCode asks for an SMS code
 * using a phrase and cuid the caller supplies, requestRegister creates the account, and
 * requestSetPhone binds a phone under a card_key. The presenter keeps no state between these
 * calls, so the view must carry values from one response into the next request. Phone numbers and
 * passwords pass through AesUtils.encrypt before they go into a map.
 */
package com.dradalor.yuexingbao.presenter;

import com.dradalor.yuexingbao.utils.AesUtils;
import com.dradalor.yuexingbao.view.IRegisterView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.bean.GraphBean;
import com.telrivia.baselibrary.bean.RegisterBean;

import java.util.HashMap;
import java.util.Map;

public class RegisterPrensenter extends BasePresenter<IRegisterView> {

    public RegisterPrensenter(IRegisterView baseView) {
        super(baseView);
    }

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

    public void requestRegisterSmsCode(String type, String phone, String phrase, String cuid){
        Map<String,Object> map = new HashMap<>();
        map.put("type",type);
        // Only phone is encrypted here; type, phrase and cuid are sent as given.
        map.put("phone",AesUtils.encrypt(phone));
        map.put("phrase",phrase);
        map.put("cuid",cuid);
        map.put("platform", "android");
        map.put("v","2");

        // Success goes to showRegisterSmsCode rather than a shared callback, so the view can tell
        // a code request apart from registration.
        addDisposable(apiServer.requestSmsCode(map), new BaseObserver<BaseBean>(baseView,true) {
            @Override
            public void onSuccess(BaseBean o) {
                baseView.showRegisterSmsCode(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });

    }

    public void requestRegister(String phone, String phone_code, String code_type,String password){
        Map<String,Object> map = new HashMap<>();
        map.put("phone",AesUtils.encrypt(phone));
        // phone_code is encrypted in this request, whereas requestSetPhone sends it as given, so
        // the two methods treat the same key differently.
        map.put("phone_code",AesUtils.encrypt(phone_code));
        map.put("code_type",code_type);
        map.put("password",AesUtils.encrypt(password));
        map.put("platform", "android");
        map.put("v","2");
        addDisposable(apiServer.requestRegister(map), new BaseObserver<BaseBean<RegisterBean>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<RegisterBean> o) {
                baseView.showRegister(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });

    }


    public void requestSetPhone(String card_key, String phone, String password, String phone_code){
        Map<String,Object> map = new HashMap<>();
        // card_key and phone_code go unencrypted, while phone and password are encrypted the same
        // way as in requestRegister.
        map.put("card_key",card_key);
        map.put("phone",AesUtils.encrypt(phone));
        map.put("password",AesUtils.encrypt(password));
        map.put("phone_code",phone_code);
        map.put("platform", "android");
        map.put("v","2");
        addDisposable(apiServer.requestSetPhone(map), new BaseObserver<BaseBean>(baseView,false) {
            @Override
            public void onSuccess(BaseBean o) {
                baseView.showSetPhone(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });

    }


}
