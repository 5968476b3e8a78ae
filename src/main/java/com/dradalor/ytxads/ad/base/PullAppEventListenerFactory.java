/*
 * Implements IPullAppEventListener as one shared instance that only logs each event under the tag
 * PullAppEvent and changes no state.
 */
package com.dradalor.ytxads.ad.base;

import android.util.Log;

import com.dradalor.ytxads.ad.DownloadTask;

/**
 * The shared listener for app events of packages that have no listener of their own: it logs them.
 */
public class PullAppEventListenerFactory implements IPullAppEventListener {
    private static final String TAG = "PullAppEvent";
    /**
     * Created eagerly with the class, so getInstance never returns null and every caller shares
     * this one object.
     */
    private static final PullAppEventListenerFactory instance = new PullAppEventListenerFactory();

    public static PullAppEventListenerFactory getInstance() {
        return instance;
    }

    @Override
    public void onPull(int width, String first, String second) {
        // Only first and second are logged; width is ignored.
        Log.d(TAG, "onPull " + first + " " + second);
    }

    @Override
    public void onDownloadFailed(DownloadTask task) {
        // task must not be null, since getUrl is called on it; the same holds for each
        // DownloadTask callback below.
        Log.d(TAG, "onDownloadFailed " + task.getUrl());
    }

    @Override
    public void onUninstall(DownloadTask task) {
        Log.d(TAG, "onUninstall " + task.getUrl());
    }

    @Override
    public void onInstallStart(DownloadTask task) {
        Log.d(TAG, "onInstallStart " + task.getUrl());
    }

    @Override
    public void onInstallSuccess(DownloadTask task) {
        Log.d(TAG, "onInstallSuccess " + task.getUrl());
    }

    @Override
    public void onDownloadSuccess(DownloadTask task) {
        Log.d(TAG, "onDownloadSuccess " + task.getUrl());
    }

    @Override
    public void onDownloadStart(DownloadTask task) {
        Log.d(TAG, "onDownloadStart " + task.getUrl());
    }

    @Override
    public void onUpDateProcess(int process) {
        Log.d(TAG, "onUpDateProcess " + process);
    }

    @Override
    public void onClick(int second, String height, String width) {
        // None of the three arguments is logged, so a click entry shows no detail.
        Log.d(TAG, "onClick");
    }
}
