/*
 * BaseView callbacks for phone binding: showGraph gets a GraphBean reply, showBindPhone a
 * BindWechatPhoneBean reply, while showBindPhoneSmsCode and showFail get untyped BaseBeans.
 */
package com.dradalor.yuexingbao.view;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseView;
import com.telrivia.baselibrary.bean.BindWechatPhoneBean;
import com.telrivia.baselibrary.bean.GraphBean;

public interface IBindPhoneView extends BaseView {
    void showGraph(BaseBean<GraphBean> baseBean);

    void showBindPhoneSmsCode(BaseBean baseBean);

    void showBindPhone(BaseBean<BindWechatPhoneBean> baseBean);

    void showFail(BaseBean baseBean);
}
