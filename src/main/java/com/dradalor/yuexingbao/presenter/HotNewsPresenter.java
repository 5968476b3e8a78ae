/*
 * Loads the top banner and the category list for an IHotView. Each request goes through
 * addDisposable with a BaseObserver that forwards the result to the view. Both methods report
 * errors through the same showFail callback.
 */
package com.dradalor.yuexingbao.presenter;

import android.text.TextUtils;

import com.dradalor.yuexingbao.view.IHotView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.bean.CategoryBean;
import com.telrivia.baselibrary.bean.HomeBannerBean;

import java.util.HashMap;
import java.util.Map;

public class HotNewsPresenter extends BasePresenter<IHotView> {
    public HotNewsPresenter(IHotView baseView) {
        super(baseView);
    }

    /**
     * Uses the same parameter rules as the home top banner: id comes first, the token is added
     * only when not null or empty, then the fixed platform and v keys. The raw HomeBannerBean goes
     * to showHotTopBanner.
     */
    public void requestHotBanner(String id,String token){
        Map<String,Object> params=new HashMap<>();
        if (!TextUtils.isEmpty(token))
            params.put("token",token);
        params.put("id",id);
        params.put("platform", "android");
        params.put("v", "2");
        addDisposable(apiServer.requestListBanner(params), new BaseObserver<HomeBannerBean>(baseView,false) {
            @Override
            public void onSuccess(HomeBannerBean o) {
                baseView.showHotTopBanner(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });
    }

    /**
     * Sends only platform and v. The reply is a bare CategoryBean, not wrapped in BaseBean.
     */
    public void requestCagtory() {
        Map<String,Object> params=new HashMap<>();
        params.put("platform", "android");
        params.put("v", "2");
        addDisposable(apiServer.requestGetCategory(params), new BaseObserver<CategoryBean>(baseView,false) {
            @Override
            public void onSuccess(CategoryBean o) {
                baseView.showCatagory(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });
    }
}
