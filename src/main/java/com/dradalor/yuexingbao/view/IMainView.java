/*
 * BaseView callbacks for the main screen: showAppInfo gets AppInfoBean, showAd and showScanqrcode
 * both get BottomBannerBean replies, showPrivacy a PrivacyBean, showPrivacyVersion a
 * PrivacyVersionBean, showFail an untyped BaseBean.
 */
package com.dradalor.yuexingbao.view;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseView;
import com.telrivia.baselibrary.bean.AppInfoBean;
import com.telrivia.baselibrary.bean.BottomBannerBean;
import com.telrivia.baselibrary.bean.PrivacyBean;
import com.telrivia.baselibrary.bean.PrivacyVersionBean;

public interface IMainView extends BaseView {
    void showAppInfo(BaseBean<AppInfoBean> baseBean);

    void showAd(BaseBean<BottomBannerBean> baseBean);

    void showScanqrcode(BaseBean<BottomBannerBean> baseBean);

    void showPrivacy(BaseBean<PrivacyBean> baseBean);

    void showPrivacyVersion(BaseBean<PrivacyVersionBean> baseBean);

    void showFail(BaseBean baseBean);
}
