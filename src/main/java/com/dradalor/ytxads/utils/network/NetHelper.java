/*
 * Posts JSON to one fixed ad endpoint through a lazily created singleton that shares one
 * OkHttpClient with 5-second connect and read timeouts. Results come back through RequestCallBack
 * on an OkHttp dispatcher thread, so callers that touch views must post to the main thread. The
 * static helpers parse an answer body into the shared BaseResponse envelope, with the data typed
 * as a given class or a list of it.
 */
package com.dradalor.ytxads.utils.network;

import com.dradalor.ytxads.ad.base.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Talks to the ad server: posts an ad request and hands back its answer on the request's thread.
 */
public class NetHelper {
    public static final String AD_URL = "https://ad.app.example/v1/ad/get";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static NetHelper instance;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .build();

    public static synchronized NetHelper getInstance() {
        if (instance == null) {
            instance = new NetHelper();
        }
        return instance;
    }

    public void sendPostRequest(String json, final RequestCallBack callBack) {
        Request request = new Request.Builder().url(AD_URL).post(RequestBody.create(JSON, json)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // SocketTimeoutException is an InterruptedIOException, so a connect or read
                // timeout reaches onTimeOut. Any other failure reports code -1 with the
                // exception's message.
                if (e instanceof InterruptedIOException) {
                    callBack.onTimeOut();
                } else {
                    callBack.onFailed(-1, e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        callBack.onSuccess(response.body().string());
                    } else {
                        callBack.onFailed(response.code(), response.message());
                    }
                } finally {
                    // Sits in finally so the connection is released whether the body was read or a
                    // callback threw.
                    response.close();
                }
            }
        });
    }

    public static BaseResponse fromJsonObject(String json, Class<?> clazz) {
        // Builds the runtime type BaseResponse<clazz>, e.g. BaseResponse<SplashRespModel>, so Gson
        // fills data with that class instead of a map.
        return new Gson().fromJson(json, TypeToken.getParameterized(BaseResponse.class, clazz).getType());
    }

    public static BaseResponse fromJsonArray(String json, Class<?> clazz) {
        // Same as above, but builds BaseResponse<List<clazz>> for when data is a JSON array.
        return new Gson().fromJson(json, TypeToken.getParameterized(BaseResponse.class,
                TypeToken.getParameterized(List.class, clazz).getType()).getType());
    }

    public interface RequestCallBack {
        void onSuccess(String body);

        void onFailed(int code, String msg);

        void onTimeOut();
    }
}
