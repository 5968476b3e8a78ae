/*
 * Sends a password change for the logged-in user and reports the reply through
 * IChangePasswordView. Success goes to showChangePassword and failure goes to showFail.
 */
package com.dradalor.yuexingbao.presenter;

import com.dradalor.yuexingbao.utils.AesUtils;
import com.dradalor.yuexingbao.view.IChangePasswordView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordPresenter extends BasePresenter<IChangePasswordView> {
    public ChangePasswordPresenter(IChangePasswordView baseView) {
        super(baseView);
    }

    /**
     * Each password argument goes through AesUtils.encrypt separately, and the token is sent as
     * given. The presenter does not compare the two passwords, so any check that they agree or
     * differ is left to the caller or the server.
     */
    public void requestChangePassword(String token,String one_password,String two_password){
        Map<String,Object> map=new HashMap<>();
        map.put("token",token);
        map.put("one_password", AesUtils.encrypt(one_password));
        map.put("two_password",AesUtils.encrypt(two_password));
        map.put("platform","android");
        map.put("v","2");
        addDisposable(apiServer.requestChangePassWord(map), new BaseObserver<BaseBean>(baseView,true) {
            @Override
            public void onSuccess(BaseBean o) {
                baseView.showChangePassword(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });
    }
}
