/*
 * Holds a single token string, exposed through a getter only.
 */
package com.telrivia.baselibrary.bean;

public class SetPassWordBean {
    private String token;

    public String getToken() {
        return token;
    }
}
