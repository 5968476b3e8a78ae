/*
 * One record with an int id and a title, read-only.
 */
package com.telrivia.baselibrary.bean;

public class HistoryFirstBean {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
