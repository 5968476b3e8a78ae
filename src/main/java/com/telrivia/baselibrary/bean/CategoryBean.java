/*
 * Category response with its own int status_code and message. Each entry pairs a numeric id with a
 * display name.
 */
package com.telrivia.baselibrary.bean;

import java.util.List;

/**
 * News categories (the whole response: status_code, message, data).
 */
public class CategoryBean {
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
     * No setters exist, so values come from whatever parses the response. Unset fields read as 0
     * or null.
     */
    public static class DataDTO {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
