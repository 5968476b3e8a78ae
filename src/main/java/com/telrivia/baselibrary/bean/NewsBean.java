/*
 * Wraps a page of entries, each a content text and an add time string, with no status code of its
 * own.
 */
package com.telrivia.baselibrary.bean;

import java.util.List;

/**
 * One page of service notices.
 */
public class NewsBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String content;
        private String add_time;

        public String getContent() {
            return content;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
