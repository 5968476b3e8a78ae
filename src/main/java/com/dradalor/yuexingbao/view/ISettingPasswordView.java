/*
 * Callback contract for a screen that receives a set-password result or a failed response.
 */
package com.dradalor.yuexingbao.view;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseView;
import com.telrivia.baselibrary.bean.SetPassWordBean;

public interface ISettingPasswordView extends BaseView {
    void showSetPassword(BaseBean<SetPassWordBean> setPassWordBean);
    void showFail(BaseBean baseBean);
}
