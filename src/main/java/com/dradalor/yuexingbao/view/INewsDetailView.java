/*
 * BaseView callbacks: showNewsDetail receives a BaseBean wrapping NewsDetailBean; showFail an
 * untyped BaseBean.
 */
package com.dradalor.yuexingbao.view;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseView;
import com.telrivia.baselibrary.bean.NewsDetailBean;

public interface INewsDetailView extends BaseView {
    void showNewsDetail(BaseBean<NewsDetailBean> baseBean);

    void showFail(BaseBean baseBean);
}
