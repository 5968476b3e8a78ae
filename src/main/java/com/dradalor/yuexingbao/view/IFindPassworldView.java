/*
 * BaseView callbacks: showGraph receives a GraphBean reply, showFindPassword a PassWordBean reply,
 * and showFail an untyped BaseBean.
 */
package com.dradalor.yuexingbao.view;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseView;
import com.telrivia.baselibrary.bean.GraphBean;
import com.telrivia.baselibrary.bean.PassWordBean;

public interface IFindPassworldView extends BaseView {
    void showGraph(BaseBean<GraphBean> baseBean);

    void showFindPassword(BaseBean<PassWordBean> baseBean);

    void showFail(BaseBean baseBean);
}
