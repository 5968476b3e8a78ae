/*
 * Signs in through WeChat by sending the caller's code with type "wx", then passes the
 * WechatLoginBean result to showWechtLogin, or the error to showFail.
 */
package com.dradalor.yuexingbao.presenter;

import com.dradalor.yuexingbao.view.IWechatLoginView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.bean.WechatLoginBean;

import java.util.HashMap;
import java.util.Map;

public class WechatLoginPresenter extends BasePresenter<IWechatLoginView> {

    public WechatLoginPresenter(IWechatLoginView baseView) {
        super(baseView);
    }

    public void requestWechatLogin(String code){
        Map<String,Object> map = new HashMap<>();
        map.put("code",code);
        // type is fixed at "wx" and code goes unencrypted, unlike the phone and password fields in
        // the other sign-in presenters.
        map.put("type","wx");
        map.put("platform", "android");
        map.put("v","2");
        addDisposable(apiServer.requestWechatLogin(map), new BaseObserver<BaseBean<WechatLoginBean>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<WechatLoginBean> o) {
                baseView.showWechtLogin(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });

    }
}
