/*
 * Holds a title and its content text, with getters and no setters.
 */
package com.telrivia.baselibrary.bean;

public class NoticeDetailBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
