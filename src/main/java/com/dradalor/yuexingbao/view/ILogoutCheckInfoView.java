/*
 * BaseView callbacks; showLogoutCheckInfo and showFail both receive an untyped BaseBean.
 */
package com.dradalor.yuexingbao.view;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseView;

public interface ILogoutCheckInfoView extends BaseView {
    void showLogoutCheckInfo(BaseBean baseBean);

    void showFail(BaseBean baseBean);
}
