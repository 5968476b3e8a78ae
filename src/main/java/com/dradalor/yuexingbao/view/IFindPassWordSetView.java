/*
 * BaseView callbacks; showFindPasswordSet and showFail both receive an untyped BaseBean.
 */
package com.dradalor.yuexingbao.view;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseView;

public interface IFindPassWordSetView extends BaseView {
    void showFindPasswordSet(BaseBean baseBean);

    void showFail(BaseBean baseBean);
}
