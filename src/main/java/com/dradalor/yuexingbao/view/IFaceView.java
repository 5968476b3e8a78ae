/*
 * BaseView callbacks for the face screens: uploadFace and uploadNetFace receive FaceBean replies,
 * uploadForgetFace a PictureBean, showScanQrcode a ScanQrcodeBean; uploadLogoutFace, showScanFail
 * and showFail get untyped BaseBeans.
 */
package com.dradalor.yuexingbao.view;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseView;
import com.telrivia.baselibrary.bean.FaceBean;
import com.telrivia.baselibrary.bean.PictureBean;
import com.telrivia.baselibrary.bean.ScanQrcodeBean;

public interface IFaceView extends BaseView {
    void uploadFace(BaseBean<FaceBean> baseBean);

    void uploadNetFace(BaseBean<FaceBean> baseBean);

    void uploadForgetFace(BaseBean<PictureBean> baseBean);

    void uploadLogoutFace(BaseBean baseBean);

    void showScanQrcode(BaseBean<ScanQrcodeBean> baseBean);

    void showScanFail(BaseBean baseBean);

    void showFail(BaseBean baseBean);
}
