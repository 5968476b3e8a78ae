/*
 * BaseView callbacks: showHistoryNews takes a bare HistoryNewsBean, not a BaseBean wrapper; list
 * and detail each have their own fail callback.
 */
package com.dradalor.yuexingbao.view;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseView;
import com.telrivia.baselibrary.bean.HistoryNewsBean;

public interface IHistoryNewsView extends BaseView {
    void showHistoryNews(HistoryNewsBean historyNewsBean);

    void showHistoryFail(BaseBean baseBean);

    void showHistoryDetail(BaseBean baseBean);

    void showHistoryDetailFail(BaseBean baseBean);
}
