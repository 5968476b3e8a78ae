/*
 * Handles a two-step clear-name flow against the server. requestSmsCode asks for a code for a
 * phone number, and requestClearName then submits the token, the phone and that code. The
 * presenter holds no state, so the caller carries the phone number and the code the user enters
 * from the first call to the second. Errors from either call go to showFail.
 */
package com.dradalor.yuexingbao.presenter;

import com.dradalor.yuexingbao.utils.AesUtils;
import com.dradalor.yuexingbao.view.IChangeNameSmsView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class ChangeNameSmsPresenter extends BasePresenter<IChangeNameSmsView> {
    public ChangeNameSmsPresenter(IChangeNameSmsView baseView) {
        super(baseView);
    }

    /**
     * Only the phone goes through AesUtils.encrypt, and type is sent as given. The observer here
     * is built with true, whereas requestClearName uses false.
     */
    public void requestSmsCode(String type,String phone){
        Map<String,Object> map=new HashMap<>();
        map.put("type",type);
        map.put("phone", AesUtils.encrypt(phone));
        map.put("platform","android");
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

    /**
     * The phone is encrypted again here rather than reused from requestSmsCode, so the caller
     * passes the plain number both times. phone_code is also passed through AesUtils.encrypt.
     */
    public void requestClearName(String token,String phone,String phone_code){
        Map<String,Object> map=new HashMap<>();
        map.put("token",token);
        map.put("phone",AesUtils.encrypt(phone));
        map.put("phone_code",AesUtils.encrypt(phone_code));
        map.put("platform","android");
        map.put("v","2");
        addDisposable(apiServer.requestClearName(map), new BaseObserver<BaseBean>(baseView,false) {
            @Override
            public void onSuccess(BaseBean o) {
                baseView.showClearName(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });
    }
}
