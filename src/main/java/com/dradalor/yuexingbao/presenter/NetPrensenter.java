/*
 * Fetches the list of nearby network points for an INetView from a type plus a longitude and
 * latitude. The NetBean reply goes to showNetList and a failure goes to showFail.
 */
package com.dradalor.yuexingbao.presenter;

import com.dradalor.yuexingbao.view.INetView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.bean.NetBean;

import java.util.HashMap;
import java.util.Map;

public class NetPrensenter extends BasePresenter<INetView> {
    public NetPrensenter(INetView baseView) {
        super(baseView);
    }

    /**
     * lng and lat are put in as the strings given, with no parsing or range check here. The
     * observer takes true as its second argument.
     */
    public void requestNetList(String type, String lng, String lat) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("platform","android");
        params.put("v","2");
        addDisposable(apiServer.requestNearByNet(params), new BaseObserver<NetBean>(baseView, true) {
            @Override
            public void onSuccess(NetBean o) {
                baseView.showNetList(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });
    }

}
