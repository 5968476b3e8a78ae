/*
 * Sends an identity check for an ILogoutCheckInfoView with the name and ID number encrypted. The
 * bare BaseBean reply goes to showLogoutCheckInfo and a failure goes to showFail.
 */
package com.dradalor.yuexingbao.presenter;

import com.dradalor.yuexingbao.utils.AesUtils;
import com.dradalor.yuexingbao.view.ILogoutCheckInfoView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class LogoutCheckInfoPresenter extends BasePresenter<ILogoutCheckInfoView> {
    public LogoutCheckInfoPresenter(ILogoutCheckInfoView baseView) {
        super(baseView);
    }
    /**
     * The token and type go in unchanged, while name and id_card pass through AesUtils.encrypt
     * first. The token is put even when null or empty.
     */
    public void requestLogoutCheckInfo(String token, String name,String id_card, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("name", AesUtils.encrypt(name));
        params.put("id_card", AesUtils.encrypt(id_card));
        params.put("type", type);
        params.put("platform", "android");
        params.put("v", "2");
        addDisposable(apiServer.requestQuestLogoutCheckInfo(params), new BaseObserver<BaseBean>(baseView,false) {
            @Override
            public void onSuccess(BaseBean o) {
                baseView.showLogoutCheckInfo(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });
    }
}
