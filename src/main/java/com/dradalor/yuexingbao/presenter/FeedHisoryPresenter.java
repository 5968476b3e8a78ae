/*
 * Loads one page of the user's feedback history and hands it to IFeedHistoryView. Success goes to
 * showFeedList and errors go to showFail.
 */
package com.dradalor.yuexingbao.presenter;

import com.dradalor.yuexingbao.view.IFeedHistoryView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.bean.FeedHistoryBean;

import java.util.HashMap;
import java.util.Map;

public class FeedHisoryPresenter extends BasePresenter<IFeedHistoryView> {
    public FeedHisoryPresenter(IFeedHistoryView baseView) {
        super(baseView);
    }

    /**
     * page is a string sent as given. The presenter tracks no current page, so the caller must
     * supply the next page number for each further request.
     */
    public void requestFeedHistory(String token,String page){
        Map<String,Object> map=new HashMap<>();

        map.put("token",token);
        map.put("page",page);
        map.put("platform","android");
        map.put("v","2");
        addDisposable(apiServer.requestFeedHistory(map), new BaseObserver<BaseBean<FeedHistoryBean>>(baseView,true) {
            @Override
            public void onSuccess(BaseBean<FeedHistoryBean> o) {
                baseView.showFeedList(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });
    }
}
