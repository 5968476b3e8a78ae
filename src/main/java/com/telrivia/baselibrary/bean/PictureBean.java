package com.telrivia.baselibrary.bean;

/**
 * An uploaded picture: its id and address.
 */
public class PictureBean {
    private String id;
    private String img;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }
}
