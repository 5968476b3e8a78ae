/*
 * Uploads an image file for real-name authentication together with a token and fixed flags, and
 * reports the BaseBean result to showuUploadAuthInfo, or the error to showFail.
 */
package com.dradalor.yuexingbao.presenter;

import com.dradalor.yuexingbao.view.IRealNameUploadView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.utils.BitmapFileSetting;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RealNameUploadPresenter extends BasePresenter<IRealNameUploadView> {

    public RealNameUploadPresenter(IRealNameUploadView baseView) {
        super(baseView);
    }

    public void requestUploadAuthInfo(String token, File file){
        Map<String,Object> map = new HashMap<>();
        map.put("token",token);
        // en is fixed at "1"; the token is always put in the map and is not encrypted.
        map.put("en","1");
        map.put("platform", "android");
        map.put("v","2");
        // The file reaches the api only through BitmapFileSetting.faceParts, whose result is
        // passed as the first argument of requestUploadAuth, ahead of the text fields in map.
        addDisposable(apiServer.requestUploadAuth(BitmapFileSetting.faceParts(file),map), new BaseObserver<BaseBean>(baseView,true) {
            @Override
            public void onSuccess(BaseBean o) {
                baseView.showuUploadAuthInfo(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });

    }
}
