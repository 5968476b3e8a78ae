/*
 * Downloads the file at the first URL into a download folder on external storage off the main
 * thread, publishing percent progress as it goes. Back on the main thread it passes the saved path
 * to InstallIntentUtil.installByPath, or shows a short failure toast when the result is null.
 * Subclasses add UI through the other AsyncTask callbacks.
 */
package com.dradalor.yuexingbao.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a new APK into the download folder (DownloadUtil.PATH_CHALLENGE_VIDEO), then hands it to the installer.
 */
public class AppAsyncTaskUtils extends AsyncTask<String, Integer, String> {
    /**
     * Used on the main thread in onPostExecute for the toast and the install call; subclasses use
     * it as well.
     */
    protected final Context context;

    public AppAsyncTaskUtils(Context context) {
        this.context = context;
    }

    @Override
    protected String doInBackground(String... urls) {
        // Only urls[0] is read. try-with-resources closes the response on every path.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(urls[0]).build()).execute()) {
            // A non-2xx status returns null, which onPostExecute turns into the failure toast.
            if (!response.isSuccessful()) {
                return null;
            }
            File dir = new File(Environment.getExternalStorageDirectory(), "download");
            dir.mkdirs();
            // The file name is the text after the last slash, so a URL ending in /files/app.apk
            // saves as download/app.apk. A file of the same name is overwritten.
            File file = new File(dir, urls[0].substring(urls[0].lastIndexOf("/") + 1));
            // contentLength is -1 when the server sends no length, and progress then stays at 0
            // instead of dividing by it.
            long total = response.body().contentLength();
            long sum = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                    sum += len;
                    // Percent done: 4 MB read of an 8 MB body gives 4*100/8 = 50. Multiplying sum
                    // first keeps integer division from rounding the result to 0.
                    publishProgress(total > 0 ? (int) (sum * 100 / total) : 0);
                }
            }
            return file.getPath();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String path) {
        if (path == null) {
            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
        } else {
            InstallIntentUtil.installByPath(context, path);
        }
    }
}
