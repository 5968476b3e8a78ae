package com.telrivia.baselibrary.bean;

/**
 * One ad slot: status 1 shows it; type 10 Pangle, 11 GDT, 100 own image (img, href, href_type, param).
 */
public class BottomBannerBean {
    private int status;
    private int type;
    private String img;
    private String href;
    private int href_type;
    private String param;

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getImg() {
        return img;
    }

    public String getHref() {
        return href;
    }

    public int getHref_type() {
        return href_type;
    }

    public String getParam() {
        return param;
    }
}
