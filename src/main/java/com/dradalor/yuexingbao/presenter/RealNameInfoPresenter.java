/*
 * Submits a person's name and id number for authentication. Both values pass through
 * AesUtils.encrypt before they enter the request map, and the plain BaseBean result goes to
 * showAuthInfo, or the error to showFail.
 */
package com.dradalor.yuexingbao.presenter;

import com.dradalor.yuexingbao.utils.AesUtils;
import com.dradalor.yuexingbao.view.IRealNameInfoView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class RealNameInfoPresenter extends BasePresenter<IRealNameInfoView> {

    public RealNameInfoPresenter(IRealNameInfoView baseView) {
        super(baseView);
    }

    public void requestAuthInfo(String token,String name, String id_no){
        Map<String,Object> map = new HashMap<>();
        // token is put even when null or empty, unlike the banner requests that skip it; only name
        // and id_no are encrypted, while token, platform and v go as given.
        map.put("token",token);
        map.put("name", AesUtils.encrypt(name));
        map.put("id_no", AesUtils.encrypt(id_no));
        map.put("platform", "android");
        map.put("v","2");

        addDisposable(apiServer.requestAuth(map), new BaseObserver<BaseBean>(baseView,false) {
            @Override
            public void onSuccess(BaseBean o) {
                baseView.showAuthInfo(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });

    }
}
