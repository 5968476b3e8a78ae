/*
 * Callback contract receiving real-name auth info or a failed response.
 */
package com.dradalor.yuexingbao.view;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseView;

public interface IRealNameInfoView extends BaseView {
    void showAuthInfo(BaseBean baseBean);
    void showFail(BaseBean baseBean);
}
