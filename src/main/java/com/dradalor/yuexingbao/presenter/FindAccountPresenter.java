/*
 * Looks up an account by name and identity card number. The FindAccountBean reply is reported
 * through showFindAccount, and an error through showFail.
 */
package com.dradalor.yuexingbao.presenter;

import com.dradalor.yuexingbao.utils.AesUtils;
import com.dradalor.yuexingbao.view.IFindAccountView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.bean.FindAccountBean;

import java.util.HashMap;
import java.util.Map;

public class FindAccountPresenter extends BasePresenter<IFindAccountView> {
    public FindAccountPresenter(IFindAccountView baseView) {
        super(baseView);
    }

    /**
     * Both name and id go through AesUtils.encrypt before sending, and the id argument is sent
     * under the key id_card. Platform android and v 2 are added to the map.
     */
    public void requestFindAccount(String name,String id){
        Map<String,Object> map=new HashMap<>();
        map.put("name", AesUtils.encrypt(name));
        map.put("id_card",AesUtils.encrypt(id));
        map.put("platform","android");
        map.put("v","2");
        addDisposable(apiServer.requestFindAccount(map), new BaseObserver<BaseBean<FindAccountBean>>(baseView,false) {
            @Override
            public void onSuccess(BaseBean<FindAccountBean> o) {
                baseView.showFindAccount(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });
    }
}
