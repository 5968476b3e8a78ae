package com.telrivia.baselibrary.bean;

/**
 * Image captcha: captcha is a data URI (data:image/png;base64,...), cuid names it.
 */
public class GraphBean {
    private String captcha;
    private String cuid;

    public String getCaptcha() {
        return captcha;
    }

    public String getCuid() {
        return cuid;
    }
}
