package com.telrivia.baselibrary.bean;

/**
 * Phone bound to a WeChat login: a non-empty code asks for a password (p is the phone), else token logs in.
 */
public class BindWechatPhoneBean {
    private String code;
    private String p;
    private String token;

    public String getCode() {
        return code;
    }

    public String getP() {
        return p;
    }

    public String getToken() {
        return token;
    }
}
