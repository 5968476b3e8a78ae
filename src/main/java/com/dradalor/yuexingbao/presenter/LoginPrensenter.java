/*
 * Drives the login screen of an ILoginView: it checks for an app update and sends login requests.
 * Each method registers its API call and a BaseObserver through addDisposable. Successful logins
 * from either login method arrive at the same showLoginInfo callback, and every failure goes to
 * showFail.
 */
package com.dradalor.yuexingbao.presenter;

import com.dradalor.yuexingbao.utils.AesUtils;
import com.dradalor.yuexingbao.view.ILoginView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.bean.AppInfoBean;
import com.telrivia.baselibrary.bean.LoginInfoBean;

import java.util.HashMap;
import java.util.Map;

public class LoginPrensenter extends BasePresenter<ILoginView> {
    public LoginPrensenter(ILoginView baseView) {
        super(baseView);
    }

    public void requestUpdate() {
        addDisposable(apiServer.requestAppUpdate(), new BaseObserver<BaseBean<AppInfoBean>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<AppInfoBean> o) {
                baseView.showAppInfo(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });
    }

    /**
     * Phone and password each pass through AesUtils.encrypt before they go into the map, alongside
     * a fixed type of "1" and the platform and v keys. The observer is built with true as its
     * second argument, unlike requestUpdate.
     */
    public void requestLogin(String name, String passWorld) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", AesUtils.encrypt(name));
        params.put("password", AesUtils.encrypt(passWorld));
        params.put("type", "1");
        params.put("platform", "android");
        params.put("v", "2");
        addDisposable(apiServer.requestLoginInfo(params), new BaseObserver<BaseBean<LoginInfoBean>>(baseView,true) {
            @Override
            public void onSuccess(BaseBean<LoginInfoBean> o) {
                baseView.showLoginInfo(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });
    }
    /**
     * Calls the same requestLoginInfo endpoint as requestLogin, with a map of just phone and
     * password. Its observer takes false as the second argument.
     */
    public void requestSplash(String name, String passWorld) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", name);
        map.put("password", passWorld);
        addDisposable(apiServer.requestLoginInfo(map), new BaseObserver<BaseBean<LoginInfoBean>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<LoginInfoBean> o) {
                baseView.showLoginInfo(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });
    }
}
