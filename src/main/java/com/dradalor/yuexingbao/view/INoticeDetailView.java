/*
 * Callback contract for a screen that receives a notice detail result or a failed response.
 */
package com.dradalor.yuexingbao.view;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseView;
import com.telrivia.baselibrary.bean.NoticeDetailBean;

public interface INoticeDetailView extends BaseView {
    void showRequestDetail(BaseBean<NoticeDetailBean> noticeDetailBean);
    void showFail(BaseBean baseBean);
}
