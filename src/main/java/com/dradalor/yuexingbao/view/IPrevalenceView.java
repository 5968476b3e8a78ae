/*
 * Callback contract a prevalence screen implements to receive prevalence data, the
 * showYqBottomBanner banner, or a failed response.
 */
package com.dradalor.yuexingbao.view;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseView;
import com.telrivia.baselibrary.bean.BottomBannerBean;
import com.telrivia.baselibrary.bean.PrevalenceBean;

public interface IPrevalenceView extends BaseView {
    void showPrevalence(BaseBean<PrevalenceBean> prevalenceBean);
    void showYqBottomBanner(BaseBean<BottomBannerBean> bannerBean);
    void showFail(BaseBean baseBean);
}
