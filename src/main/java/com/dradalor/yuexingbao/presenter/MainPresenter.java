/*
 * Serves the main screen of an IMainView: app update info, an ad, a scan-code entry, and the
 * privacy version and text. The ad and scan-code methods call the same requestBanner endpoint with
 * the same keys and differ only in which view callback receives the result. Only requestUpdate
 * reports failures to the view. The other four methods leave onError empty, so the view hears
 * nothing when they fail.
 */
package com.dradalor.yuexingbao.presenter;

import android.text.TextUtils;

import com.dradalor.yuexingbao.view.IMainView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.bean.AppInfoBean;
import com.telrivia.baselibrary.bean.BottomBannerBean;
import com.telrivia.baselibrary.bean.PrivacyBean;
import com.telrivia.baselibrary.bean.PrivacyVersionBean;

import java.util.HashMap;
import java.util.Map;

public class MainPresenter extends BasePresenter<IMainView> {
    public MainPresenter(IMainView baseView) {
        super(baseView);
    }

    public void requestUpdate() {
        addDisposable(apiServer.requestAppUpdate(), new BaseObserver<BaseBean<AppInfoBean>>(baseView, false) {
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
     * The token is left out when null or empty, and id is always sent. The result goes to showAd.
     */
    public void requstAd(String token, String id) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(token))
            params.put("token", token);
        params.put("id", id);
        params.put("platform", "android");
        params.put("v", "2");
        addDisposable(apiServer.requestBanner(params), new BaseObserver<BaseBean<BottomBannerBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<BottomBannerBean> o) {
                baseView.showAd(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
            }
        });
    }

    /**
     * Builds the same map as requstAd with the keys put in a different order, which a HashMap does
     * not keep anyway. The result goes to showScanqrcode instead.
     */
    public void requestScanQrcode(String token, String id) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(token))
            params.put("token", token);
        params.put("platform", "android");
        params.put("v", "2");
        params.put("id", id);
        addDisposable(apiServer.requestBanner(params), new BaseObserver<BaseBean<BottomBannerBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<BottomBannerBean> o) {
                baseView.showScanqrcode(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
            }
        });
    }

    /**
     * Sends no parameters and hands the PrivacyVersionBean reply to showPrivacyVersion.
     */
    public void requesPrivacyVersion(){
        addDisposable(apiServer.requestPrivacyVersion(), new BaseObserver<BaseBean<PrivacyVersionBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<PrivacyVersionBean> o) {
                baseView.showPrivacyVersion(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
            }
        });

    }

    /**
     * The token, version and type keys are added together, and only when token is not null or
     * empty. For example, token "" with type "1" and version "3" sends just platform and v, so
     * type and version are dropped too. With a non-empty token all five keys are sent.
     */
    public void requestPrivacy(String token,String type,String version){
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
            params.put("version",version);
            params.put("type",type);
        }
        params.put("platform", "android");
        params.put("v", "2");
        addDisposable(apiServer.requestPrivacy(params), new BaseObserver<BaseBean<PrivacyBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<PrivacyBean> o) {
                baseView.showPrivacy(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
            }
        });
    }
}
