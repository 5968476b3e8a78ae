/*
 * Uploads face images to several server endpoints and submits scanned QR code data, routing each
 * reply to the IFaceView. The four upload methods share one shape: they build a map with a key
 * (card_key or token), en 1, platform android and v 2, turn the File into parts through
 * BitmapFileSetting, and send both. requestScanQrcode differs: it takes a base url, posts location
 * fields without a v field, and reports failure through showScanFail rather than showFail.
 */
package com.dradalor.yuexingbao.presenter;

import com.dradalor.yuexingbao.view.IFaceView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.bean.FaceBean;
import com.telrivia.baselibrary.bean.PictureBean;
import com.telrivia.baselibrary.bean.ScanQrcodeBean;
import com.telrivia.baselibrary.utils.BitmapFileSetting;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FacePresenter extends BasePresenter<IFaceView> {
    public FacePresenter(IFaceView baseView) {
        super(baseView);
    }

    /**
     * The request is keyed by card_key instead of a token. The reply carries a PictureBean and
     * goes to uploadForgetFace.
     */
    public void uploadForgetFile(String card_key, File file){
        Map<String,Object> map=new HashMap<>();
        map.put("card_key",card_key);
        map.put("en", "1");
        map.put("platform","android");
        map.put("v","2");
        addDisposable(apiServer.upLoadForgetFaceFile(BitmapFileSetting.faceParts(file),map), new BaseObserver<BaseBean<PictureBean>>(baseView,true) {
            @Override
            public void onSuccess(BaseBean<PictureBean> o) {
                baseView.uploadForgetFace(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);

            }
        });
    }

    /**
     * Unlike the other uploads, the file is packed by BitmapFileSetting.faceForget rather than
     * faceParts. The reply is a plain BaseBean and goes to uploadLogoutFace.
     */
    public void uplodLogoutFace(String token, File file){
        Map<String,Object> map=new HashMap<>();
        map.put("token",token);
        map.put("en","1");
        map.put("platform","android");
        map.put("v","2");
        addDisposable(apiServer.upLoadFaceLogoutFile(BitmapFileSetting.faceForget(file),map), new BaseObserver<BaseBean>(baseView,true) {
            @Override
            public void onSuccess(BaseBean o) {
                baseView.uploadLogoutFace(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);

            }
        });
    }

    /**
     * Builds the same request as uploadFace but sends it to upLoadNetFaceFile. Its FaceBean reply
     * goes to uploadNetFace rather than uploadFace.
     */
    public void uploadNetFace(String token,File file){
        Map<String,Object> map=new HashMap<>();
        map.put("token",token);
        map.put("en","1");
        map.put("platform","android");
        map.put("v","2");
        addDisposable(apiServer.upLoadNetFaceFile(BitmapFileSetting.faceParts(file),map), new BaseObserver<BaseBean<FaceBean>>(baseView,true) {
            @Override
            public void onSuccess(BaseBean<FaceBean> o) {
                baseView.uploadNetFace(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });
    }

    /**
     * Sends token, en, platform and v along with the image parts from faceParts. The FaceBean
     * reply goes to uploadFace.
     */
    public void uploadFace(String token,File file){
        Map<String,Object> map=new HashMap<>();
        map.put("token",token);
        map.put("en","1");
        map.put("platform","android");
        map.put("v","2");
        addDisposable(apiServer.upLoadFaceFile(BitmapFileSetting.faceParts(file),map), new BaseObserver<BaseBean<FaceBean>>(baseView,true) {
            @Override
            public void onSuccess(BaseBean<FaceBean> o) {
                baseView.uploadFace(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });
    }

    /**
     * The map is a raw type, so its entries are not checked by type. map_type is fixed to WGS84,
     * so longitude and latitude are labelled in that datum. A source field takes the place of
     * platform, and no v field is sent.
     */
    public void requestScanQrcode(String url,String token, String info, String longitude, String latitude){
        Map map=new HashMap();
        map.put("token",token);
        map.put("info",info);
        map.put("longitude",longitude);
        map.put("latitude",latitude);
        map.put("map_type","WGS84");
        map.put("source","android");

        // The endpoint is built by appending v2/card/scaninfo directly to url, so url must end
        // with a slash. For example, a base of api/ gives api/v2/card/scaninfo, while a base of
        // api would give apiv2/card/scaninfo.
        addDisposable(apiServer.requestScan(url+"v2/card/scaninfo",map), new BaseObserver<BaseBean<ScanQrcodeBean>>(baseView,true) {
            @Override
            public void onSuccess(BaseBean<ScanQrcodeBean> scanQrcodeBeanBaseBean) {
                baseView.showScanQrcode(scanQrcodeBeanBaseBean);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showScanFail(baseBean);
            }
        });
    }
}
