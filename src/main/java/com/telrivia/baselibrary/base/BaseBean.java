/*
 * Generic response wrapper. status_code is a String here, while beans such as CategoryBean carry
 * an int status_code of their own.
 */
package com.telrivia.baselibrary.base;

/**
 * The server's envelope: {"status_code": 1000, "message": "...", "data": ...}; 1000 is success.
 */
public class BaseBean<T> {
    public String status_code;
    public String message;
    public T data;

    public BaseBean() {
    }

    /**
     * Used by BaseObserver to report failures; data stays null.
     */
    public BaseBean(String status_code, String message) {
        this.status_code = status_code;
        this.message = message;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }
}
