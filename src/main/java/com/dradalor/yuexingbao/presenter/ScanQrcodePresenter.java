/*
 * Sends a scanned QR code's info, with an optional location, to a scan endpoint built from a
 * caller-given base url. The ScanQrcodeBean result goes to showScanQrcode, or the error to
 * showFail.
 */
package com.dradalor.yuexingbao.presenter;

import android.text.TextUtils;

import com.dradalor.yuexingbao.view.IScanQrcodeView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.bean.ScanQrcodeBean;

import java.util.HashMap;
import java.util.Map;

public class ScanQrcodePresenter extends BasePresenter<IScanQrcodeView> {

    public ScanQrcodePresenter(IScanQrcodeView baseView) {
        super(baseView);
    }

    public void requestScanQrcode(String url, String token, String info, String longitude, String latitude){
        Map map = new HashMap();
        map.put("token",token);
        map.put("info",info);
        // Each coordinate is added only when non-empty, so if one value is missing the other is
        // still sent; map_type is fixed to WGS84 either way.
        if (!TextUtils.isEmpty(longitude)){
            map.put("longitude",longitude);
        }
        if (!TextUtils.isEmpty(latitude)){
            map.put("latitude",latitude);
        }
        map.put("map_type","WGS84");
        map.put("source", "android");
        // The path is appended with no separator, so url must end in "/": "base/" gives
        // "base/v2/card/scaninfo". This request sends source rather than platform and has no v
        // key.
        String urlLink = url+"v2/card/scaninfo";
        addDisposable(apiServer.requestScan(urlLink,map), new BaseObserver<BaseBean<ScanQrcodeBean>>(baseView,true) {
            @Override
            public void onSuccess(BaseBean<ScanQrcodeBean> o) {
                baseView.showScanQrcode(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });
    }
}
