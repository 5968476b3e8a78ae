/*
 * BaseView callbacks; showSmsCode and showFail both receive an untyped BaseBean.
 */
package com.dradalor.yuexingbao.view;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseView;

public interface IFindPassworldSmsView extends BaseView {
    void showSmsCode(BaseBean baseBean);

    void showFail(BaseBean baseBean);
}
