/*
 * Requests the question list with fixed parameters and delivers it to showQuestionsList, or an
 * error to showFail.
 */
package com.dradalor.yuexingbao.presenter;

import com.dradalor.yuexingbao.view.IQuestionsView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.bean.QuestionsBean;

import java.util.HashMap;
import java.util.Map;

public class QuestionPresenter extends BasePresenter<IQuestionsView> {

    public QuestionPresenter(IQuestionsView baseView) {
        super(baseView);
    }

    public void reqestQuestions(){
        Map<String,Object> map = new HashMap<>();
        // category is fixed at "1" and the method takes no arguments, so every call asks for the
        // same category.
        map.put("category","1");
        map.put("platform","android");
        map.put("v","2");
        // The observer is typed with QuestionsBean itself rather than BaseBean<QuestionsBean> as
        // in the other presenters, so onSuccess receives the bean directly.
        addDisposable(apiServer.requestQuestions(map), new BaseObserver<QuestionsBean>(baseView,true) {
            @Override
            public void onSuccess(QuestionsBean o) {
                baseView.showQuestionsList(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });

    }



}
