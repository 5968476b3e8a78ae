/*
 * Holds a phone and card_key pair as strings, with getters only.
 */
package com.telrivia.baselibrary.bean;

public class FindAccountBean {
    private String phone;
    private String card_key;

    public String getPhone() {
        return phone;
    }

    public String getCard_key() {
        return card_key;
    }
}
