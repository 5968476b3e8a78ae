/*
 * Callbacks from DownloadUtil.downloadFile: start, percent progress, then finish with the path or
 * failure.
 */
package com.dradalor.yuexingbao.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file into a folder of the external storage, reporting the progress in percent.
 * The listener hears on the download's thread.
 */
public class DownloadUtil {
    /** Where downloaded APKs are kept (the splash offers a newer one found there). */
    public static final String PATH_CHALLENGE_VIDEO = Environment.getExternalStorageDirectory() + "/download";

    /**
     * One client per DownloadUtil instance, reused by every download it starts.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient();

    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx answer is reported as a failure carrying the status code, e.g. "HTTP
                // 404", and nothing is written.
                if (!response.isSuccessful()) {
                    response.close();
                    listener.onDownloadFailed(new IOException("HTTP " + response.code()));
                    return;
                }
                File dir = new File(Environment.getExternalStorageDirectory(), saveDir);
                dir.mkdirs();
                // Named after the text after the last slash, e.g. ".../app-1.2.apk" gives
                // "app-1.2.apk"; an existing file of that name is overwritten.
                File file = new File(dir, url.substring(url.lastIndexOf("/") + 1));
                byte[] buf = new byte[2048];
                try (InputStream is = response.body().byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                    long total = response.body().contentLength();
                    long sum = 0;
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percent of bytes so far, rounded down: 2048 of 5000 bytes gives 204800 /
                        // 5000 = 40. When the length is unknown (-1) every report is 0.
                        listener.onDownloading(total > 0 ? (int) (sum * 100 / total) : 0);
                    }
                    fos.flush();
                    listener.onDownloadSuccess(file);
                } catch (IOException e) {
                    listener.onDownloadFailed(e);
                }
            }
        });
    }

    /**
     * Downloads url into PATH_CHALLENGE_VIDEO under the given name.
     */
    public void downloadFile(final String url, final String name, final DownloadListener listener) {
        listener.onStart();
        download(url, "download", new OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                // Renames inside the same folder, so with saveDir "download" the file ends up at
                // PATH_CHALLENGE_VIDEO/name.
                File named = new File(file.getParent(), name);
                file.renameTo(named);
                try {
                    // An exception thrown by onFinish is turned into onFailure with its message,
                    // so in that case the caller hears both onFinish and onFailure.
                    listener.onFinish(named.getPath());
                } catch (Exception e) {
                    listener.onFailure(e.getLocalizedMessage());
                }
            }

            @Override
            public void onDownloading(int progress) {
                listener.onProgress(progress);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                listener.onFailure(e.getLocalizedMessage());
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
