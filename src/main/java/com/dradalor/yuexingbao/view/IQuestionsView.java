/*
 * Callback contract for a questions list; unlike failures, the list arrives as a bare
 * QuestionsBean.
 */
package com.dradalor.yuexingbao.view;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseView;
import com.telrivia.baselibrary.bean.QuestionsBean;

public interface IQuestionsView extends BaseView {
    void showQuestionsList(QuestionsBean questionsBean);
    void showFail(BaseBean baseBean);
}
