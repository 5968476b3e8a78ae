/*
 * Holds shared constants for the network layer: platform app ids, shared-preference keys, and the
 * numeric status codes that EmptyObserver compares with a response's status_code to pick the
 * success, token-expired or failure path.
 */
package com.dradalor.yuexingbao.net;

public class Constants {
    /**
     * wx appId配置（非key，此处填写AppId）
     */
    public static final String WX_APP_ID = "";// 应用从微信申请的appId

    /**
     * qq appId配置（非key，此处填写AppId）
     */
    public static final String QQ_APP_ID = "";// 应用从腾讯申请的appId

    //SharePre用户登录信息key
    public static final String SP_A_P = "sp_a_p";

    public static final int PAGE_ERROR = 100;  // 页面非法
    public static final int NET_ERROR = 200;  // 网络错误
    /**
     * Checked in EmptyObserver.onNext before the generic failure branch, so this status goes to
     * tokenTimeout, not onFailed.
     */
    public static final int REQUEST_TOKEN_TIMEOUT = 401;  // token过期

    public static final int REQUEST_SUCCESS = 1000; //请求成功

    public static final int FACE_AUTHEN_SUCCESS = 1;  //人脸鉴别成功

    public static final String SP_LOCAL_FINGERPRINT_INFO = "sp_local_fingerprint_info"; //本地指纹集合

    public static final String URL_KEY = "user-verify-app-v1";
}
