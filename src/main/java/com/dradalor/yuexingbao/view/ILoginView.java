/*
 * BaseView callbacks for login: showAppInfo receives an AppInfoBean reply, showLoginInfo a
 * LoginInfoBean reply, and showFail an untyped BaseBean.
 */
package com.dradalor.yuexingbao.view;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseView;
import com.telrivia.baselibrary.bean.AppInfoBean;
import com.telrivia.baselibrary.bean.LoginInfoBean;

public interface ILoginView extends BaseView {
    void showAppInfo(BaseBean<AppInfoBean> baseBean);

    void showLoginInfo(BaseBean<LoginInfoBean> baseBean);

    void showFail(BaseBean baseBean);
}
