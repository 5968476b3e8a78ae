/*
 * Loads prevalence data for a province and a bottom banner for the same view. Each call builds a
 * fresh map, so the two requests share no state in this class and can be issued in either order.
 */
package com.dradalor.yuexingbao.presenter;

import android.text.TextUtils;

import com.dradalor.yuexingbao.view.IPrevalenceView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.bean.BottomBannerBean;
import com.telrivia.baselibrary.bean.PrevalenceBean;

import java.util.HashMap;
import java.util.Map;

public class PrevalencePresenter extends BasePresenter<IPrevalenceView> {

    public PrevalencePresenter(IPrevalenceView baseView) {
        super(baseView);
    }

    public void requestPrevalence(String province){
        Map<String,Object> map = new HashMap<>();
        // province is sent as given; platform and v are the fixed pair used across these
        // presenters.
        map.put("province",province);
        map.put("platform", "android");
        map.put("v","2");
        addDisposable(apiServer.requestPrevalence(map), new BaseObserver<BaseBean<PrevalenceBean>>(baseView,true) {
            @Override
            public void onSuccess(BaseBean<PrevalenceBean> o) {
                baseView.showPrevalence(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });

    }

    /**
    * description: 请求疫情底部banner
    */
    public void requesYqBottomBanner(String token, String id) {
        Map<String, Object> map = new HashMap<>();
        // A null or empty token is left out, as in NewsReportPresenter.requestHotNewsBanner. This
        // method takes token first and id second, the reverse of that one, so callers must pass
        // them in this order.
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        map.put("id", id);
        map.put("platform", "android");
        map.put("v", "2");

        addDisposable(apiServer.requestBanner(map), new BaseObserver<BaseBean<BottomBannerBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<BottomBannerBean> o) {
                baseView.showYqBottomBanner(o);
            }

            @Override
            public void onError(BaseBean baseBean) {

            }
        });
    }
}
