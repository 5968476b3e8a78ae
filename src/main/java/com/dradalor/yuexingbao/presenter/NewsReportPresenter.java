/*
 * Fetches a page of news reports and a news banner for one view. Each method builds its own
 * parameter map and hands the api call plus a BaseObserver to addDisposable. The observer then
 * routes success to a view callback specific to that request, and any error to the shared
 * showFail.
 */
package com.dradalor.yuexingbao.presenter;

import android.text.TextUtils;

import com.dradalor.yuexingbao.view.INewsReportView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.bean.BottomBannerBean;
import com.telrivia.baselibrary.bean.NewsReportBean;

import java.util.HashMap;
import java.util.Map;

public class NewsReportPresenter extends BasePresenter<INewsReportView> {


    public NewsReportPresenter(INewsReportView baseView) {
        super(baseView);
    }

    /**
    * description: 新闻报道
    */
    public void requestNewReport(String page, String category_id){
        // page and category_id go into the map unchanged as strings, so any paging arithmetic is
        // the caller's job; null values are stored as given.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("category_id", category_id);

        addDisposable(apiServer.requestNewsReport(map), new BaseObserver<BaseBean<NewsReportBean>>(baseView, true) {
            @Override
            public void onSuccess(BaseBean<NewsReportBean> o) {
                baseView.showNewsReport(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });
    }


    /**
    * description: 请求新闻Banner
    */
    public void requestHotNewsBanner(String id, String token) {
        Map<String, Object> map = new HashMap<>();
        // TextUtils.isEmpty is true for both null and "", so a missing or empty token leaves the
        // key out of the map instead of sending it blank.
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        map.put("id", id);
        // platform and v are fixed values, the same pair PrevalencePresenter sends for its banner
        // request.
        map.put("platform", "android");
        map.put("v", "2");

        addDisposable(apiServer.requestBanner(map), new BaseObserver<BaseBean<BottomBannerBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<BottomBannerBean> o) {
                baseView.showHotTopBanner(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });
    }
}
