/*
 * Loads the data for the home screen of an IHomeView: top and bottom banners, notices, user info,
 * weather and the first history item. Every method follows the same pattern: it builds a parameter
 * map, gives the API observable and a BaseObserver to addDisposable, and forwards the result to a
 * view callback. The requests do not depend on each other, so the view may start them in any
 * order. Several of them share showFail for errors, so that callback alone does not tell the view
 * which request failed.
 */
package com.dradalor.yuexingbao.presenter;

import android.text.TextUtils;

import com.dradalor.yuexingbao.view.IHomeView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.bean.BottomBannerBean;
import com.telrivia.baselibrary.bean.HistoryFirstBean;
import com.telrivia.baselibrary.bean.HomeBannerBean;
import com.telrivia.baselibrary.bean.NoticeBean;
import com.telrivia.baselibrary.bean.UserInfoBean;
import com.telrivia.baselibrary.bean.WeatherBean;

import java.util.HashMap;
import java.util.Map;

public class HomePresenter extends BasePresenter<IHomeView> {
    public HomePresenter(IHomeView baseView) {
        super(baseView);
    }

    /**
     * Takes id before token, unlike the other banner methods here. TextUtils.isEmpty treats null
     * and "" alike, so for a null or empty token the map holds only id, platform and v. The result
     * is a HomeBannerBean from requestListBanner.
     */
    public void requestHomeBanner(String id,String token) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(token))
            params.put("token", token);
        params.put("id", id);
        params.put("platform", "android");
        params.put("v", "2");
        addDisposable(apiServer.requestListBanner(params), new BaseObserver<HomeBannerBean>(baseView, false) {
            @Override
            public void onSuccess(HomeBannerBean o) {
                baseView.showHomeTopBanner(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showBannerFail(baseBean);
            }
        });
    }

    /**
     * Takes token first, then id, and calls requestBanner. The token is left out when it is null
     * or empty. Errors reach no view callback, so on failure the view gets neither a banner nor a
     * fail call.
     */
    public void requestHomeBottomBanner(String token,String id) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(token))
            params.put("token", token);
        params.put("id", id);
        params.put("platform", "android");
        params.put("v", "2");
        addDisposable(apiServer.requestBanner(params), new BaseObserver<BaseBean<BottomBannerBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<BottomBannerBean> o) {
                baseView.showHomeBottomBanner(o);
            }

            @Override
            public void onError(BaseBean baseBean) {

            }
        });
    }

    /**
     * Sends no parameters. A failure goes to the shared showFail callback.
     */
    public void requestHomeNotice() {
        addDisposable(apiServer.requestNotcie(), new BaseObserver<BaseBean<NoticeBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<NoticeBean> o) {
                baseView.showNotice(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });
    }

    /**
     * Only the token key goes into the map, and it is put even when null or empty. No platform or
     * v keys are sent.
     */
    public void requestUserInfo(String token) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        addDisposable(apiServer.requestUserInfo(map), new BaseObserver<BaseBean<UserInfoBean>>(baseView, false) {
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
     * With a null or empty city the map holds just platform and v, so the request carries no city
     * key.
     */
    public void requestWeather(String city) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(city))
            params.put("city", city);
        params.put("platform", "android");
        params.put("v", "2");
        addDisposable(apiServer.getWeather(params), new BaseObserver<BaseBean<WeatherBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<WeatherBean> o) {
                baseView.showWeather(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });
    }

    /**
     * A failure goes to showHistoryFail rather than showFail.
     */
    public void requestHistoryFirst() {
        Map<String, Object> params = new HashMap<>();
        params.put("platform", "android");
        params.put("v", "2");
        addDisposable(apiServer.getHistoryFirst(params), new BaseObserver<BaseBean<HistoryFirstBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<HistoryFirstBean> o) {
                baseView.showHistoryFirst(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showHistoryFail(baseBean);
            }
        });
    }

    /**
     * Builds the same request as requestHomeBottomBanner and reports success through the same
     * showHomeBottomBanner callback. The difference is that a failure here reaches showBannerFail.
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
                baseView.showHomeBottomBanner(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showBannerFail(baseBean);
            }
        });
    }
}
