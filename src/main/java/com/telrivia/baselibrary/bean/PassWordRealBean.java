/*
 * Holds the card_key string that requestFindPassWordReal returns inside BaseBean.
 */
package com.telrivia.baselibrary.bean;

public class PassWordRealBean {

    String card_key;

    public String getCard_key() {
        return card_key;
    }

    public void setCard_key(String card_key) {
        this.card_key = card_key;
    }

}
