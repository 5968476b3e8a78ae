/*
 * Callback contract for a screen that receives a QR code scan result or a failed response.
 */
package com.dradalor.yuexingbao.view;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseView;
import com.telrivia.baselibrary.bean.ScanQrcodeBean;

public interface IScanQrcodeView extends BaseView {
    void showScanQrcode(BaseBean<ScanQrcodeBean> scanQrcodeBean);
    void showFail(BaseBean baseBean);
}
