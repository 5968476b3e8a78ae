/*
 * BaseView callbacks; showLogoutStaus and showFail both receive an untyped BaseBean.
 */
package com.dradalor.yuexingbao.view;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseView;

public interface ILogoutStatusView extends BaseView {
    void showLogoutStaus(BaseBean baseBean);

    void showFail(BaseBean baseBean);
}
