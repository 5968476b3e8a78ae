/*
 * Pairs a token with a password string. Both fields are read-only.
 */
package com.telrivia.baselibrary.bean;

public class LoginInfoBean {
    private String token;
    private String password;

    public String getToken() {
        return token;
    }

    public String getPassword() {
        return password;
    }
}
