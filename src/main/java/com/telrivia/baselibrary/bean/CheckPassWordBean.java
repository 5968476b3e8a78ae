/*
 * Carries only an int status code and a message, with no data payload.
 */
package com.telrivia.baselibrary.bean;

public class CheckPassWordBean {
    private int status_code;
    private String message;

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }
}
