/*
 * Holds the app update response: app version and update text, per-platform download URLs, a
 * must-update flag, and the version, URL and MD5 of a vue package. requestAppUpdate returns it
 * inside BaseBean, filling the fields from response keys of the same names.
 */
package com.telrivia.baselibrary.bean;

public class AppInfoBean {
    /**
     * Versions are kept as strings, so ordering them needs numeric parsing first: String.compareTo
     * puts "10" before "9".
     */
    private String app_version_code; //app_version_code app的版本号
    private String app_update_info;//app_update_info  app更新的信息
    private String android_url;//安卓直接下载url地址
    /**
     * An int rather than a boolean, so callers must compare it with the exact code; it is 0 until
     * set, the same as an explicit 0.
     */
    private int is_must_update;//1：必须更新 0：非必须更新
    private String vue_version_code; //最新的vue版本号
    private String vue_url;//vue下载链接
    private String vue_md5;//vue包的md5码
    private String ios_url;//ios直接下载地址

    public String getApp_version_code() {
        return app_version_code;
    }

    public void setApp_version_code(String app_version_code) {
        this.app_version_code = app_version_code;
    }

    public String getApp_update_info() {
        return app_update_info;
    }

    public void setApp_update_info(String app_update_info) {
        this.app_update_info = app_update_info;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public int getIs_must_update() {
        return is_must_update;
    }

    public void setIs_must_update(int is_must_update) {
        this.is_must_update = is_must_update;
    }

    public String getVue_version_code() {
        return vue_version_code;
    }

    public void setVue_version_code(String vue_version_code) {
        this.vue_version_code = vue_version_code;
    }

    public String getVue_url() {
        return vue_url;
    }

    public void setVue_url(String vue_url) {
        this.vue_url = vue_url;
    }

    public String getVue_md5() {
        return vue_md5;
    }

    public void setVue_md5(String vue_md5) {
        this.vue_md5 = vue_md5;
    }

    public String getIos_url() {
        return ios_url;
    }

    public void setIos_url(String ios_url) {
        this.ios_url = ios_url;
    }
}
