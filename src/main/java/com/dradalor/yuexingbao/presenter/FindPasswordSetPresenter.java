/*
 * Sets a new password at the end of password recovery by one of two routes. requestFindPasswordSet
 * uses a card_key, while requestPasswordSmsSet uses the phone and an SMS code. Both routes report
 * success to the same showFindPasswordSet, so the callback alone does not tell the view which
 * route ran.
 */
package com.dradalor.yuexingbao.presenter;

import com.dradalor.yuexingbao.utils.AesUtils;
import com.dradalor.yuexingbao.view.IFindPassWordSetView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class FindPasswordSetPresenter extends BasePresenter<IFindPassWordSetView> {
    public FindPasswordSetPresenter(IFindPassWordSetView baseView) {
        super(baseView);
    }

    /**
     * card_key is sent as given and only the password goes through AesUtils.encrypt. The request
     * is sent to requestFindPassWordSet.
     */
    public void requestFindPasswordSet(String card_key,String password){
        Map<String,Object> map=new HashMap<>();
        map.put("card_key",card_key);
        map.put("password", AesUtils.encrypt(password));
        map.put("platform","android");
        map.put("v","2");
        addDisposable(apiServer.requestFindPassWordSet(map), new BaseObserver<BaseBean>(baseView,false) {
            @Override
            public void onSuccess(BaseBean o) {
                baseView.showFindPasswordSet(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });
    }

    /**
     * Phone, phone_code and password each go through AesUtils.encrypt. The request is sent to
     * requestFindPassSMS rather than requestFindPassWordSet.
     */
    public void requestPasswordSmsSet(String phone,String phone_code,String password){
        Map<String,Object> map=new HashMap<>();
        map.put("phone",AesUtils.encrypt(phone));
        map.put("phone_code",AesUtils.encrypt(phone_code));
        map.put("password",AesUtils.encrypt(password));
        map.put("platform","android");
        map.put("v","2");
        addDisposable(apiServer.requestFindPassSMS(map), new BaseObserver<BaseBean>(baseView,false) {
            @Override
            public void onSuccess(BaseBean o) {
                baseView.showFindPasswordSet(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });
    }
}
