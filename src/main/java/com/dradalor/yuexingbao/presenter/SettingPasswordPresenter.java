/*
 * Sets a password by sending a caller-given code with the password passed through
 * AesUtils.encrypt, and reports the BaseBean result to showSetPassword, or the error to showFail.
 */
package com.dradalor.yuexingbao.presenter;

import com.dradalor.yuexingbao.utils.AesUtils;
import com.dradalor.yuexingbao.view.ISettingPasswordView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class SettingPasswordPresenter extends BasePresenter<ISettingPasswordView> {

    public SettingPasswordPresenter(ISettingPasswordView baseView) {
        super(baseView);
    }

    public void requestSetPassword(String code,String password){

        Map<String,Object> map = new HashMap<>();
        // code goes as given while password is encrypted; platform and v are the fixed pair used
        // across these presenters.
        map.put("code",code);
        map.put("password", AesUtils.encrypt(password));
        map.put("platform", "android");
        map.put("v","2");
        addDisposable(apiServer.requestSetPassWord(map), new BaseObserver<BaseBean>(baseView,true) {
            @Override
            public void onSuccess(BaseBean o) {
                baseView.showSetPassword(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });

    }

}
