/*
 * Holds is_verify and pho_key, the two strings that requestFindPassWord returns inside BaseBean;
 * both stay null until set.
 */
package com.telrivia.baselibrary.bean;

public class PassWordBean {

     String is_verify;

    public String getIs_verify() {
        return is_verify;
    }

    public void setIs_verify(String is_verify) {
        this.is_verify = is_verify;
    }

    String pho_key;


    public String getPho_key() {
        return pho_key;
    }

    public void setPho_key(String pho_key) {
        this.pho_key = pho_key;
    }
}
