/*
 * Fetches history news for an IHistoryNewsView, either the whole list or one entry by id. Each
 * method builds a parameter map and passes the API observable and a BaseObserver to addDisposable
 * from the base presenter. Success and failure go to separate view callbacks, so list results and
 * detail results never share a callback.
 */
package com.dradalor.yuexingbao.presenter;

import com.dradalor.yuexingbao.view.IHistoryNewsView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.bean.HistoryNewsBean;

import java.util.HashMap;
import java.util.Map;

public class HistoryNewsPresenter extends BasePresenter<IHistoryNewsView> {


    public HistoryNewsPresenter(IHistoryNewsView baseView) {
        super(baseView);
    }

    /**
     * Sends only the fixed platform and v keys. The list result arrives as a bare HistoryNewsBean,
     * not wrapped in BaseBean.
     */
    public void requestHistoryList(){
        Map<String,Object> params=new HashMap<>();
        params.put("platform", "android");
        params.put("v", "2");
        addDisposable(apiServer.getHistoryList(params), new BaseObserver<HistoryNewsBean>(baseView,false) {
            @Override
            public void onSuccess(HistoryNewsBean o) {
                baseView.showHistoryNews(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showHistoryFail(baseBean);
            }
        });
    }
    /**
     * The id goes into the map as given. The reply is a bare BaseBean handed on to
     * showHistoryDetail.
     */
    public void requestHistoryDetail(String id){
        Map<String,Object> params=new HashMap<>();
        params.put("id",id);
        params.put("platform", "android");
        params.put("v", "2");
        addDisposable(apiServer.getHistoryDetail(params), new BaseObserver<BaseBean>(baseView,false) {
            @Override
            public void onSuccess(BaseBean o) {
                baseView.showHistoryDetail(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showHistoryDetailFail(baseBean);
            }
        });
    }
}
