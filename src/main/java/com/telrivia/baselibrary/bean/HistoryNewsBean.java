/*
 * Response with its own int status_code and message and a list of entries of id, title and date.
 */
package com.telrivia.baselibrary.bean;

import java.util.List;

/**
 * Events of this day in history (the whole response); date is YYYY-MM-DD.
 */
public class HistoryNewsBean {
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
     * Entry type, read-only once filled.
     */
    public static class DataDTO {
        private int id;
        private String title;
        /**
         * Kept as a string, so any date arithmetic must parse it first.
         */
        private String date;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDate() {
            return date;
        }
    }
}
