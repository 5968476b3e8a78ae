package com.dradalor.yuexingbao.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Downloads the APK named by the "apk_url" extra and hands it to the installer (H5 shell update).
 */
public class DownAPKService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new AppAsyncTaskUtils(this) {
            @Override
            protected void onPostExecute(String path) {
                super.onPostExecute(path);
                stopSelf(startId);
            }
        }.execute(intent.getStringExtra("apk_url"));
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
