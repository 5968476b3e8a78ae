/*
 * BaseView callbacks: showUserInfo gets a UserInfoBean reply and showBanner a BottomBannerBean
 * reply; banner failures have their own showBannerFail apart from showFail.
 */
package com.dradalor.yuexingbao.view;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseView;
import com.telrivia.baselibrary.bean.BottomBannerBean;
import com.telrivia.baselibrary.bean.UserInfoBean;

public interface IMeView extends BaseView {
    void showUserInfo(BaseBean<UserInfoBean> baseBean);

    void showBanner(BaseBean<BottomBannerBean> baseBean);

    void showBannerFail(BaseBean baseBean);

    void showFail(BaseBean baseBean);
}
