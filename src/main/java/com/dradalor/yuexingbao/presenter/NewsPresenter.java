/*
 * Loads one page of the news list for an INewsView. The wrapped NewsBean goes to showNewsList, and
 * a failure goes to showFail.
 */
package com.dradalor.yuexingbao.presenter;

import com.dradalor.yuexingbao.view.INewsView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.bean.NewsBean;

import java.util.HashMap;
import java.util.Map;

public class NewsPresenter extends BasePresenter<INewsView> {
    public NewsPresenter(INewsView baseView) {
        super(baseView);
    }

    /**
     * Token and page are strings put in unchanged, so the caller chooses which page to fetch by
     * passing its number. The token is sent even when null or empty.
     */
    public void requestNewsList(String token, String page) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        params.put("platform", "android");
        params.put("v", "2");
        addDisposable(apiServer.requestNews(params), new BaseObserver<BaseBean<NewsBean>>(baseView, true) {
            @Override
            public void onSuccess(BaseBean<NewsBean> o) {
                baseView.showNewsList(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });
    }
}
