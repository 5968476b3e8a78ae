/*
 * Wraps a list of feedback entries without a status code. Each entry holds a type name, a text, a
 * reply and two times.
 */
package com.telrivia.baselibrary.bean;

import java.util.List;

/**
 * One page of the user's feedback.
 */
public class FeedHistoryBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String type_name;
        private String content;
        /**
         * Both times are kept as text exactly as received, and nothing here parses or compares
         * them.
         */
        private String add_time;
        private String update_time;
        private String reply;

        public String getType_name() {
            return type_name;
        }

        public String getContent() {
            return content;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getReply() {
            return reply;
        }
    }
}
