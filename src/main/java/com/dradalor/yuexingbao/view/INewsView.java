/*
 * Callback contract for a screen that receives a news list result or a failed response.
 */
package com.dradalor.yuexingbao.view;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseView;
import com.telrivia.baselibrary.bean.NewsBean;

public interface INewsView extends BaseView {
    void showNewsList(BaseBean<NewsBean> newsBean);
    void showFail(BaseBean baseBean);
}
