package com.dradalor.yuexingbao.net;

/**
 * A request failure with its error type code (see CustomException).
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
