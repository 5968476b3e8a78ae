/*
 * Maps a Throwable from a request stream to an ApiException that carries one of the codes declared
 * here plus the throwable's own message. EmptyObserver.onError uses it to turn transport and parse
 * failures into onFailed calls.
 */
package com.dradalor.yuexingbao.net;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public class CustomException {
    /**
     * 错误类型码
     */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;

    /**
     * Checks run in order. Gson, org.json and Android parse exceptions give PARSE_ERROR; connect,
     * unknown-host and timeout exceptions give NETWORK_ERROR; anything else gives UNKNOWN. For
     * example, a SocketTimeoutException with message "timeout" yields ApiException(1002,
     * "timeout").
     */
    public static ApiException handleException(Throwable e) {
        ApiException ex;
        if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            //解析错误
            ex = new ApiException(PARSE_ERROR, e.getMessage());
            return ex;
        } else if (e instanceof ConnectException) {
            //网络错误
            ex = new ApiException(NETWORK_ERROR, e.getMessage());
            return ex;
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            //连接错误
            ex = new ApiException(NETWORK_ERROR, e.getMessage());
            return ex;
        } else {
            //未知错误
            ex = new ApiException(UNKNOWN, e.getMessage());
            return ex;
        }
    }
}
