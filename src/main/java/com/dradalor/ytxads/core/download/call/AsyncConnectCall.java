/*
 * Starts one task's HTTP GET as soon as it is constructed, on a single OkHttpClient shared by all
 * tasks. A non-2xx answer or a network error ends the task through YTXAdDownLoadService.finished
 * with no file. A good answer moves the task into downTaskMap and streams the body through
 * AsyncDownCall on OkHttp's callback thread.
 */
package com.dradalor.ytxads.core.download.call;

import android.content.Context;

import com.dradalor.ytxads.core.download.DownLoadBean;
import com.dradalor.ytxads.core.download.YTXAdDownLoadService;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Opens a task's connection; its response is handed to an AsyncDownCall.
 */
public class AsyncConnectCall {
    private static final OkHttpClient client = new OkHttpClient();
    private final Call call;

    public AsyncConnectCall(final Context context, final DownLoadBean bean) {
        call = client.newCall(new Request.Builder().url(bean.url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                YTXAdDownLoadService.finished(context, bean, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    // Closed here because no AsyncDownCall will take this response; it is then
                    // routed through onFailure so every failure leaves by one exit.
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                YTXAdDownLoadService.connectionTaskMap.remove(bean.id);
                AsyncDownCall downCall = new AsyncDownCall(context, bean, response);
                YTXAdDownLoadService.downTaskMap.put(bean.id, downCall);
                downCall.run();
            }
        });
    }

    /**
     * OkHttp reports a cancelled call through onFailure, so cancelling still ends in finished.
     */
    public void cancel() {
        call.cancel();
    }
}
