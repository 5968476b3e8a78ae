/*
 * BaseView callbacks: showNetList takes a bare NetBean, not a BaseBean wrapper; showFail an
 * untyped BaseBean.
 */
package com.dradalor.yuexingbao.view;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseView;
import com.telrivia.baselibrary.bean.NetBean;

public interface INetView extends BaseView {
    void showNetList(NetBean netBean);

    void showFail(BaseBean baseBean);
}
