/*
 * Wraps a list of articles, each with id, title, image, source and display time, all read-only.
 */
package com.telrivia.baselibrary.bean;

import java.util.List;

/**
 * One page of hot news.
 */
public class NewsReportBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int id;
        private String title;
        private String img;
        private String from;
        /**
         * The display time stays a string, so ordering entries by time requires parsing it.
         */
        private String show_time;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getFrom() {
            return from;
        }

        public String getShow_time() {
            return show_time;
        }
    }
}
