/*
 * Two-level response: an int status_code and message, then groups, each with a name and its own
 * list of questions.
 */
package com.telrivia.baselibrary.bean;

import java.util.List;

/**
 * Help questions in groups (the whole response).
 */
public class QuestionsBean {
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
     * Group entry. Its question list is nested one level deeper than the response's data list.
     */
    public static class DataDTO {
        private String name;
        private List<QuestionDTO> question;

        public String getName() {
            return name;
        }

        public List<QuestionDTO> getQuestion() {
            return question;
        }

        /**
         * Innermost entry. The id is an int and the title a string, both read-only.
         */
        public static class QuestionDTO {
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
