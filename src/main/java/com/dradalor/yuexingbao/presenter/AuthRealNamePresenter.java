/*
 * Asks the server for a health code for a logged-in user and passes the result to its
 * IAuthRealNameView. A success reply goes to showHealthCode and any error reply goes to showFail.
 */
package com.dradalor.yuexingbao.presenter;

import com.dradalor.yuexingbao.view.IAuthRealNameView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.bean.HealthBean;

import java.util.HashMap;
import java.util.Map;

public class AuthRealNamePresenter extends BasePresenter<IAuthRealNameView> {
    public AuthRealNamePresenter(IAuthRealNameView baseView) {
        super(baseView);
    }

    /**
     * Only the token comes from the caller, and it is sent as given rather than through
     * AesUtils.encrypt. The platform and v fields are fixed values, and the observer is built with
     * false.
     */
    public void requestHealthCode(String token){
        Map<String,Object> map=new HashMap<>();
        map.put("token",token);
        map.put("platform","android");
        map.put("v","2");
        addDisposable(apiServer.requestHealthCode(map), new BaseObserver<BaseBean<HealthBean>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<HealthBean> o) {
                baseView.showHealthCode(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });
    }
}
