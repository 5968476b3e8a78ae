/*
 * Receives events for an app handled through a DownloadTask: pull, download, install and
 * uninstall, plus progress and clicks. Most of the callbacks get the task involved.
 */
package com.dradalor.ytxads.ad.base;

import com.dradalor.ytxads.ad.DownloadTask;

public interface IPullAppEventListener {
    void onPull(int width, String first, String second);

    void onDownloadFailed(DownloadTask task);

    void onUninstall(DownloadTask task);

    void onInstallStart(DownloadTask task);

    void onInstallSuccess(DownloadTask task);

    void onDownloadSuccess(DownloadTask task);

    void onDownloadStart(DownloadTask task);

    void onUpDateProcess(int process);

    void onClick(int second, String height, String width);
}
