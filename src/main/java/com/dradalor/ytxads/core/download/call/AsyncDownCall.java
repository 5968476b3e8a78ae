/*
 * Copies a task's response body into the app's external Downloads folder as appName plus ".apk",
 * in 8 KB chunks. It reports a percentage after each chunk and calls YTXAdDownLoadService.finished
 * once at the end, with the file or null.
 */
package com.dradalor.ytxads.core.download.call;

import android.content.Context;
import android.os.Environment;

import com.dradalor.ytxads.core.download.DownLoadBean;
import com.dradalor.ytxads.core.download.YTXAdDownLoadService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

/**
 * Writes a task's response into the app's download folder, reporting the progress.
 */
public class AsyncDownCall {
    private final Context context;
    private final DownLoadBean bean;
    private final Response response;
    /**
     * Volatile because cancel runs on a different thread from the loop, which checks the flag
     * before each read.
     */
    private volatile boolean canceled;

    public AsyncDownCall(Context context, DownLoadBean bean, Response response) {
        this.context = context;
        this.bean = bean;
        this.response = response;
    }

    public void run() {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), bean.appName + ".apk");
        byte[] buf = new byte[8192];
        try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            long total = response.body().contentLength();
            long sum = 0;
            int len;
            while (!canceled && (len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                sum += len;
                // The percentage is computed in long from the bytes so far, e.g. 250 of 1000 gives
                // 25; an unknown length (-1) reports 0 throughout.
                YTXAdDownLoadService.progress(bean, total > 0 ? (int) (sum * 100 / total) : 0);
            }
        } catch (IOException e) {
            // An I/O error marks the task cancelled, so finished receives null instead of the
            // file.
            canceled = true;
        }
        YTXAdDownLoadService.finished(context, bean, canceled ? null : file);
    }

    public void cancel() {
        canceled = true;
    }
}
