/*
 * Requests one notice's detail by id and hands the wrapped result to showRequestDetail, or the
 * error body to showFail.
 */
package com.dradalor.yuexingbao.presenter;

import com.dradalor.yuexingbao.view.INoticeDetailView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.bean.NoticeDetailBean;

import java.util.HashMap;
import java.util.Map;

public class NoticeDetailPresenter extends BasePresenter<INoticeDetailView> {

    public NoticeDetailPresenter(INoticeDetailView baseView) {
        super(baseView);
    }

    public void requestDetail(String id){
        Map<String,Object> map = new HashMap<>();
        // id is the only parameter, and no platform or v keys are added, unlike the banner and
        // list requests in this package.
        map.put("id",id);

        addDisposable(apiServer.requestNotcieDetail(map), new BaseObserver<BaseBean<NoticeDetailBean>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<NoticeDetailBean> o) {
                baseView.showRequestDetail(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });

    }


}
