/*
 * Callback contract for a screen that receives a question's detail result or a failed response.
 */
package com.dradalor.yuexingbao.view;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseView;
import com.telrivia.baselibrary.bean.QuestionsDetailBean;

public interface IQuestionsDetailView extends BaseView {
    void showQuestionsDetail(BaseBean<QuestionsDetailBean> questionsDetailBean);
    void showFail(BaseBean baseBean);
}
