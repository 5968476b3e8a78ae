/*
 * Holds one piece of text content, exposed through a getter.
 */
package com.telrivia.baselibrary.bean;

public class JokeBean {
    private String content;

    public String getContent() {
        return content;
    }
}
