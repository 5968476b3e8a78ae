/*
 * Saves and clears the signed-in user's details through MmkvUtils under YtxConstants keys:
 * registration saves the token and a converted phone number, login saves a login flag, password
 * and token, and clearing removes those keys plus name, ID card and auth status.
 */
package com.telrivia.baselibrary.utils;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.bean.LoginInfoBean;
import com.telrivia.baselibrary.bean.RegisterBean;
import com.telrivia.baselibrary.utils.log.KLog;

public class UserInfoUtils {

    // The phone number arrives as 12 * sqrt(number); this reverses it.
    private static String decode(String decode) {
        // Example: "1200" gives 1200 / 12 = 100, squared 10000; Math.round returns a long, so the
        // text is "10000" with no decimal part, and non-numeric input throws
        // NumberFormatException.
        KLog.e("解密后============" + Math.round(Math.pow(Double.parseDouble(decode) / 12, 2)));
        return String.valueOf(Math.round(Math.pow(Double.parseDouble(decode) / 12, 2)));
    }

    public static void setUserInfo(BaseBean<RegisterBean> registerBean) {
        // The conversion runs twice, once for this log and once for the stored value.
        KLog.e("registerPhoone===", decode(registerBean.data.getUser_phone()));
        MmkvUtils.put(YtxConstants.USER_TOKEN, registerBean.data.getToken());
        MmkvUtils.put(YtxConstants.USER_PHONE, decode(registerBean.data.getUser_phone()));
    }

    public static void setLoginInfo(BaseBean<LoginInfoBean> loginInfo) {
        MmkvUtils.put(YtxConstants.USER_CLICK_LOGIN, true);
        MmkvUtils.put(YtxConstants.USER_PASSWORD, loginInfo.data.getPassword());
        MmkvUtils.put(YtxConstants.USER_TOKEN, loginInfo.data.getToken());
    }

    public static void clearUserInfo() {
        MmkvUtils.remove(YtxConstants.USER_CLICK_LOGIN);
        MmkvUtils.remove(YtxConstants.USER_PHONE);
        MmkvUtils.remove(YtxConstants.USER_NAME);
        MmkvUtils.remove(YtxConstants.USER_ID_CARD);
        MmkvUtils.remove(YtxConstants.USER_AUTH_STATUS);
        MmkvUtils.remove(YtxConstants.USER_TOKEN);
        MmkvUtils.remove(YtxConstants.USER_PASSWORD);

    }
}
