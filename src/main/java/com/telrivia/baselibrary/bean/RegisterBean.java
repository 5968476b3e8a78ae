/*
 * Both fields are strings with getters only, so user_phone is returned as received, not computed
 * here.
 */
package com.telrivia.baselibrary.bean;

/**
 * user_phone is 12 * sqrt(phone number).
 */
public class RegisterBean {
    private String token;
    private String user_phone;

    public String getToken() {
        return token;
    }

    public String getUser_phone() {
        return user_phone;
    }
}
