/*
 * BaseView callbacks: showHotTopBanner and showCatagory take bare HomeBannerBean and CategoryBean
 * objects, not BaseBean wrappers; showFail an untyped BaseBean.
 */
package com.dradalor.yuexingbao.view;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseView;
import com.telrivia.baselibrary.bean.CategoryBean;
import com.telrivia.baselibrary.bean.HomeBannerBean;

public interface IHotView extends BaseView {
    void showHotTopBanner(HomeBannerBean homeBannerBean);

    void showCatagory(CategoryBean categoryBean);

    void showFail(BaseBean baseBean);
}
