/*
 * Callback contract for registration, receiving register, set-phone, SMS-code and graph results,
 * plus failed responses.
 */
package com.dradalor.yuexingbao.view;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseView;
import com.telrivia.baselibrary.bean.GraphBean;
import com.telrivia.baselibrary.bean.RegisterBean;

public interface IRegisterView extends BaseView {
    void showRegister(BaseBean<RegisterBean> registerBean);
    void showSetPhone(BaseBean baseBean);
    void showRegisterSmsCode(BaseBean baseBean);
    void showGraph(BaseBean<GraphBean> graphBean);
    void showFail(BaseBean baseBean);
}
