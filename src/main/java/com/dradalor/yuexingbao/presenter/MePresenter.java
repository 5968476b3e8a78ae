/*
 * Loads user info and a banner for an IMeView. Each request goes through addDisposable with a
 * BaseObserver that forwards success and failure to the view. User-info failures go to showFail,
 * while banner failures go to the separate showBannerFail.
 */
package com.dradalor.yuexingbao.presenter;

import android.text.TextUtils;

import com.dradalor.yuexingbao.view.IMeView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.bean.BottomBannerBean;
import com.telrivia.baselibrary.bean.UserInfoBean;

import java.util.HashMap;
import java.util.Map;

public class MePresenter extends BasePresenter<IMeView> {
    public MePresenter(IMeView baseView) {
        super(baseView);
    }

    /**
     * Unlike the home screen's user-info request, this map carries platform and v along with the
     * token. The token is put even when null or empty.
     */
    public void requestUserInfo(String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("platform", "android");
        params.put("v", "2");
        addDisposable(apiServer.requestUserInfo(params), new BaseObserver<BaseBean<UserInfoBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<UserInfoBean> o) {
                baseView.showUserInfo(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });
    }

    /**
     * Takes token first, then id. The token is dropped when null or empty, and the result goes to
     * showBanner.
     */
    public void requestMeBanner(String token, String id) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(token))
            params.put("token", token);
        params.put("id", id);
        params.put("platform", "android");
        params.put("v", "2");
        addDisposable(apiServer.requestBanner(params), new BaseObserver<BaseBean<BottomBannerBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<BottomBannerBean> o) {
                baseView.showBanner(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showBannerFail(baseBean);
            }
        });
    }
}
