/*
 * Backs the first step of password recovery. requestGraph fetches a GraphBean, and requestPassword
 * submits the phone with phrase and cuid values and returns a PassWordBean. Replies and failures
 * from both calls go to the same IFindPassworldView, and the presenter holds no state between
 * them.
 */
package com.dradalor.yuexingbao.presenter;

import com.dradalor.yuexingbao.utils.AesUtils;
import com.dradalor.yuexingbao.view.IFindPassworldView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.bean.GraphBean;
import com.telrivia.baselibrary.bean.PassWordBean;

import java.util.HashMap;
import java.util.Map;

public class FindPassWorldPresenter extends BasePresenter<IFindPassworldView> {
    public FindPassWorldPresenter(IFindPassworldView baseView) {
        super(baseView);
    }

    /**
     * Takes no arguments and sends no platform or v field. The reply goes to showGraph.
     */
    public void requestGraph(){
        addDisposable(apiServer.requestGraph(), new BaseObserver<BaseBean<GraphBean>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<GraphBean> o) {
                baseView.showGraph(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });
    }

    /**
     * Only the phone goes through AesUtils.encrypt, while phrase and cuid are sent as given. The
     * observer is built with false, as in requestGraph.
     */
    public void requestPassword( String phone,String phrase,String cuid){
        Map<String,Object> map=new HashMap<>();
        map.put("phone", AesUtils.encrypt(phone));
        map.put("phrase",phrase);
        map.put("cuid",cuid);
        map.put("platform","android");
        map.put("v","2");
        addDisposable(apiServer.requestFindPassWord(map), new BaseObserver<BaseBean<PassWordBean>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<PassWordBean> o) {
             baseView.showFindPassword(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });
    }
}
