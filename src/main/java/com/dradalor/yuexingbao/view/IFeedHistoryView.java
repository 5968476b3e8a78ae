/*
 * BaseView callbacks: showFeedList receives a BaseBean wrapping FeedHistoryBean; showFail an
 * untyped BaseBean.
 */
package com.dradalor.yuexingbao.view;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseView;
import com.telrivia.baselibrary.bean.FeedHistoryBean;

public interface IFeedHistoryView extends BaseView {
    void showFeedList(BaseBean<FeedHistoryBean> baseBean);

    void showFail(BaseBean baseBean);
}
