/*
 * BaseView callbacks; both showChangePassword and showFail receive an untyped BaseBean.
 */
package com.dradalor.yuexingbao.view;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseView;

public interface IChangePasswordView extends BaseView {
    void showChangePassword(BaseBean baseBean);

    void showFail(BaseBean baseBean);
}
