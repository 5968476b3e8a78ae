package com.dradalor.yuexingbao.model;

/**
 * Version info of the old API: the newest APK and the newest H5 bundle.
 */
public class AppBaseModel {
    private int appVersionCode;
    private boolean mustUpdate;
    private String android_url;
    private int vueVersionCode;
    private String vue_url;
    private String vue_md5;

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public boolean isMustUpdate() {
        return mustUpdate;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public int getVueVersionCode() {
        return vueVersionCode;
    }

    public String getVue_url() {
        return vue_url;
    }

    public String getVue_md5() {
        return vue_md5;
    }
}
