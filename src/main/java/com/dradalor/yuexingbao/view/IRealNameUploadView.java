/*
 * Callback contract receiving the real-name upload result or a failed response.
 */
package com.dradalor.yuexingbao.view;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseView;

public interface IRealNameUploadView extends BaseView {
    void showuUploadAuthInfo(BaseBean baseBean);
    void showFail(BaseBean baseBean);
}
