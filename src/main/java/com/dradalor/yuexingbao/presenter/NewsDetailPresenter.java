/*
 * Loads one news article by id for an INewsDetailView. The NewsDetailBean, wrapped in BaseBean,
 * goes to showNewsDetail, and a failure goes to showFail.
 */
package com.dradalor.yuexingbao.presenter;

import com.dradalor.yuexingbao.view.INewsDetailView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.bean.NewsDetailBean;

import java.util.HashMap;
import java.util.Map;

public class NewsDetailPresenter extends BasePresenter<INewsDetailView> {
    public NewsDetailPresenter(INewsDetailView baseView) {
        super(baseView);
    }

    /**
     * The id goes into the map as given, along with platform and v. The observer is built with
     * true as its second argument.
     */
    public void requestNewsDetail(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("platform", "android");
        params.put("v", "2");
        addDisposable(apiServer.requestNewsDetail(params), new BaseObserver<BaseBean<NewsDetailBean>>(baseView, true) {
            @Override
            public void onSuccess(BaseBean<NewsDetailBean> o) {
                baseView.showNewsDetail(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });
    }
}
