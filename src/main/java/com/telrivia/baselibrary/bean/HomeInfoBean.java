/*
 * Pairs an int res value with a display string; the constructor sets both, and setters can replace
 * either later since neither is final.
 */
package com.telrivia.baselibrary.bean;

public class HomeInfoBean {
    int res;
    String showText;

    public HomeInfoBean(int res, String showText) {
        this.res = res;
        this.showText = showText;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }
}
