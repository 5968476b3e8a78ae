/*
 * Holds a question's title and content text, read-only once filled.
 */
package com.telrivia.baselibrary.bean;

public class QuestionsDetailBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
