/*
 * Logs each request and its response through KLog: the request line, the form fields of a POST
 * form body, the response text and the time taken. Reading the response body consumes it, so the
 * text is kept in a string. That string is put back as a fresh body on a copy of the response, so
 * later interceptors and callers can still read it.
 */
package com.telrivia.baselibrary.http.loggingInterceptor;

import com.telrivia.baselibrary.utils.log.KLog;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 *  请求信息打印
 */
public class LoggingInterceptor implements Interceptor {
    private static final String TAG = "LoggingInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        // The timing covers only chain.proceed, which returns once the response headers arrive;
        // reading the body below is not counted.
        long t1 = System.currentTimeMillis();
        Response response = chain.proceed(chain.request());
        long t2 = System.currentTimeMillis();
        MediaType mediaType = response.body().contentType();
        String content = response.body().string();

        KLog.e(TAG,"\n");
        KLog.e(TAG,"----------Start----------------");
        KLog.e(TAG,"| " + request.toString());
        if ("POST".equals(request.method())){
            if (request.body() instanceof FormBody){
                StringBuilder sb = new StringBuilder();
                FormBody formBody = (FormBody) request.body();
                // Pairs are logged URL-encoded as sent, so fields a=1 and b=2 log as {a=1,b=2}.
                for (int i = 0;i<formBody.size();i++){
                    sb.append(formBody.encodedName(i)).append("=").append(formBody.encodedValue(i)).append(",");
                }
                // 去掉末尾多余的逗号
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1,sb.length());
                }
                KLog.e(TAG,"| RequestParams:{"+sb.toString()+"}");
            }else {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                buffer.flush();
            }
        }
        KLog.e(TAG, "| Response:" + content);
        KLog.e(TAG, "----------End:" + (t2 - t1) + "毫秒----------");
        // Keeping the original media type lets the new body report the same content type to
        // whoever reads it next.
        return response.newBuilder()
                .body(ResponseBody.create(mediaType,content))
                .build();
    }
}
