package com.dradalor.ytxads.ad.base;

/**
 * The ad server's envelope: status_code (1000 is success), message and data.
 */
public class BaseResponse<T> {
    private int status_code;
    private String message;
    private T data;

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
