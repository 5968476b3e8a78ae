/*
 * Requests an SMS code during password recovery. The reply is passed to showSmsCode, or an error
 * to showFail.
 */
package com.dradalor.yuexingbao.presenter;

import com.dradalor.yuexingbao.utils.AesUtils;
import com.dradalor.yuexingbao.view.IFindPassworldSmsView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class FindPassWorldSmsPresenter extends BasePresenter<IFindPassworldSmsView> {
    public FindPassWorldSmsPresenter(IFindPassworldSmsView baseView) {
        super(baseView);
    }

    /**
     * Builds the same request as ChangeNameSmsPresenter.requestSmsCode: type as given, the phone
     * through AesUtils.encrypt, plus platform and v. The observer is built with true.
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
}
