/*
 * Asks the server for the logout status tied to a token. The bare BaseBean reply goes to an
 * ILogoutStatusView, and a failure goes to its showFail callback.
 */
package com.dradalor.yuexingbao.presenter;

import com.dradalor.yuexingbao.view.ILogoutStatusView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;

import java.util.HashMap;

public class LogoutStatusPresenter extends BasePresenter<ILogoutStatusView> {
    public LogoutStatusPresenter(ILogoutStatusView baseView) {
        super(baseView);
    }

    /**
     * The token is put into the map even when null or empty, alongside the fixed platform and v
     * keys.
     */
    public void requestLogoutStatus(String token) {
        HashMap<String,Object> params=new HashMap<>();
        params.put("token", token);
        params.put("platform", "android");
        params.put("v", "2");
        addDisposable(apiServer.requestQuestLogoutStatus(params), new BaseObserver<BaseBean>(baseView,false) {
            @Override
            public void onSuccess(BaseBean o) {
                baseView.showLogoutStaus(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });
    }
}
