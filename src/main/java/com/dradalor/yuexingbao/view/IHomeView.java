/*
 * BaseView callbacks for the home screen: banners, weather, first history item, user info, notice
 * and system switch each have a success callback, while failures go to showBannerFail,
 * showHistoryFail or the general showFail.
 */
package com.dradalor.yuexingbao.view;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseView;
import com.telrivia.baselibrary.bean.BottomBannerBean;
import com.telrivia.baselibrary.bean.HistoryFirstBean;
import com.telrivia.baselibrary.bean.HomeBannerBean;
import com.telrivia.baselibrary.bean.NoticeBean;
import com.telrivia.baselibrary.bean.SystemSwitchBean;
import com.telrivia.baselibrary.bean.UserInfoBean;
import com.telrivia.baselibrary.bean.WeatherBean;

public interface IHomeView extends BaseView {
    /**
     * Takes a bare HomeBannerBean, unlike the other success callbacks here, which receive a
     * BaseBean wrapper.
     */
    void showHomeTopBanner(HomeBannerBean homeBannerBean);

    void showBannerFail(BaseBean baseBean);

    void showHomeBottomBanner(BaseBean<BottomBannerBean> baseBean);

    void showWeather(BaseBean<WeatherBean> baseBean);

    void showHistoryFirst(BaseBean<HistoryFirstBean> baseBean);

    void showHistoryFail(BaseBean baseBean);

    void showUserInfo(BaseBean<UserInfoBean> baseBean);

    void showNotice(BaseBean<NoticeBean> baseBean);

    void showSystemSwitch(BaseBean<SystemSwitchBean> baseBean);

    void showFail(BaseBean baseBean);
}
