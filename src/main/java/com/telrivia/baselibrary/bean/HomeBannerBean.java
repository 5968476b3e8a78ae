/*
 * Response with an int status_code, a message and a list of banners. Each banner is an image
 * address and a link string.
 */
package com.telrivia.baselibrary.bean;

import java.util.List;

/**
 * Banner images (the whole response).
 */
public class HomeBannerBean {
    private int status_code;
    private String message;
    private List<DataDTO> data;

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Read-only banner entry. Unset fields read as null.
     */
    public static class DataDTO {
        private String img;
        private String href;

        public String getImg() {
            return img;
        }

        public String getHref() {
            return href;
        }
    }
}
