/*
 * Callback contract for changing the phone, receiving phone, SMS-code and graph results, or
 * failures.
 */
package com.dradalor.yuexingbao.view;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseView;
import com.telrivia.baselibrary.bean.GraphBean;

public interface ISafeChangePhoneView extends BaseView {
    void showSafePhone(BaseBean baseBean);
    void showSmsCode(BaseBean baseBean);
    void showGraph(BaseBean<GraphBean> graphBean);
    void showFail(BaseBean baseBean);
}
