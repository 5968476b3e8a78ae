package com.telrivia.baselibrary.bean;

/**
 * WeChat login: token when the account has a phone, else bind_token to bind one.
 */
public class WechatLoginBean {
    private String token;
    private String bind_token;

    public String getToken() {
        return token;
    }

    public String getBind_token() {
        return bind_token;
    }
}
