/*
 * BaseView callbacks: showFindAccount receives a BaseBean wrapping FindAccountBean; showFail
 * receives an untyped BaseBean.
 */
package com.dradalor.yuexingbao.view;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseView;
import com.telrivia.baselibrary.bean.FindAccountBean;

public interface IFindAccountView extends BaseView {
    void showFindAccount(BaseBean<FindAccountBean> baseBean);

    void showFail(BaseBean baseBean);
}
