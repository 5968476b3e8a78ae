package com.dradalor.ytxads;

/**
 * Shared error callback that every ad load listener in YTXAdNative extends.
 */
public interface ErrorAdListener {
    /**
     * 广告请求出错
     *
     * @param code    错误码
     * @param message 错误信息
     */
    void onError(int code, String message);
}
