package com.telrivia.baselibrary.base;

import java.io.IOException;

/**
 * A response whose status_code is not 1000, or that could not be read.
 */
public class BaseException extends IOException {
    //解析数据失败
    public static final String PARSE_ERROR = "1001";

    private final String code;

    public BaseException(String message) {
        this(PARSE_ERROR, message);
    }

    public BaseException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
