/*
 * Fetches one question's detail by id and passes the wrapped QuestionsDetailBean to
 * showQuestionsDetail, or the error to showFail.
 */
package com.dradalor.yuexingbao.presenter;

import com.dradalor.yuexingbao.view.IQuestionsDetailView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.bean.QuestionsDetailBean;

import java.util.HashMap;
import java.util.Map;

public class QuestionDetailPresenter extends BasePresenter<IQuestionsDetailView> {

    public QuestionDetailPresenter(IQuestionsDetailView baseView) {
        super(baseView);
    }


    public void reqestQuestions(String id){
        Map<String,Object> map = new HashMap<>();
        // Only id is sent, with no platform or v keys, so this request has a different shape from
        // the list request in QuestionPresenter.
        map.put("id",id);
        addDisposable(apiServer.requestQuestionsDetail(map), new BaseObserver<BaseBean<QuestionsDetailBean>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<QuestionsDetailBean> o) {
                baseView.showQuestionsDetail(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });

    }


}
