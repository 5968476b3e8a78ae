/*
 * BaseView callbacks: showFindPassword receives a BaseBean wrapping PassWordRealBean; showFail
 * receives an untyped BaseBean.
 */
package com.dradalor.yuexingbao.view;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseView;
import com.telrivia.baselibrary.bean.PassWordRealBean;

public interface IFindPassworldRealView extends BaseView {
    void showFindPassword(BaseBean<PassWordRealBean> baseBean);

    void showFail(BaseBean baseBean);
}
