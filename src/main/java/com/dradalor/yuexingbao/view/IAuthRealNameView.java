/*
 * BaseView callbacks: showHealthCode receives a BaseBean wrapping HealthBean; showFail receives an
 * untyped BaseBean.
 */
package com.dradalor.yuexingbao.view;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseView;
import com.telrivia.baselibrary.bean.HealthBean;

public interface IAuthRealNameView extends BaseView {
    void showHealthCode(BaseBean<HealthBean> baseBean);

    void showFail(BaseBean baseBean);
}
