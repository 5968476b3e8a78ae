/*
 * Callback contract a news-report screen implements to receive the news report, a hot-top banner,
 * or a failed response.
 */
package com.dradalor.yuexingbao.view;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseView;
import com.telrivia.baselibrary.bean.BottomBannerBean;
import com.telrivia.baselibrary.bean.NewsReportBean;

public interface INewsReportView extends BaseView {
    void showNewsReport(BaseBean<NewsReportBean> newsReportBean);
    void showHotTopBanner(BaseBean<BottomBannerBean> bannerBean);
    void showFail(BaseBean baseBean);
}
