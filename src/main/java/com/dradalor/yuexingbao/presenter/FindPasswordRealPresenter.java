/*
 * Submits name and identity card details for a password recovery step. The PassWordRealBean reply
 * goes to showFindPassword, or the error to showFail.
 */
package com.dradalor.yuexingbao.presenter;

import com.dradalor.yuexingbao.utils.AesUtils;
import com.dradalor.yuexingbao.view.IFindPassworldRealView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.bean.PassWordRealBean;

import java.util.HashMap;
import java.util.Map;

public class FindPasswordRealPresenter extends BasePresenter<IFindPassworldRealView> {
    public FindPasswordRealPresenter(IFindPassworldRealView baseView) {
        super(baseView);
    }

    /**
     * pho_key is sent as given, while name and id_card each go through AesUtils.encrypt. Platform
     * android and v 2 complete the map.
     */
    public void requestPasswordReal(String pho_key, String name, String id_card){
        Map<String,Object> map=new HashMap<>();
        map.put("pho_key",pho_key);
        map.put("name", AesUtils.encrypt(name));
        map.put("id_card",AesUtils.encrypt(id_card));
        map.put("platform","android");
        map.put("v","2");
        addDisposable(apiServer.requestFindPassWordReal(map), new BaseObserver<BaseBean<PassWordRealBean>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<PassWordRealBean> o) {
                baseView.showFindPassword(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });
    }
}
