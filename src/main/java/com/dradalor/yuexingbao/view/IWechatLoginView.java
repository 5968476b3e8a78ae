/*
 * Callback contract for a screen that receives a showWechtLogin result or a failed response.
 */
package com.dradalor.yuexingbao.view;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseView;
import com.telrivia.baselibrary.bean.WechatLoginBean;

public interface IWechatLoginView extends BaseView {
    void showWechtLogin(BaseBean<WechatLoginBean> wechatLoginBean);
    void showFail(BaseBean baseBean);
}
