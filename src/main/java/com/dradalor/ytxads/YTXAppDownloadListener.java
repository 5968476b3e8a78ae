/*
 * Callbacks for the stages of an ad's app download, each given byte counts and names where that
 * stage has them.
 */
package com.dradalor.ytxads;

/**
 * Progress of an ad's app download.
 */
public interface YTXAppDownloadListener {
    void onIdle();

    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

    /**
     * Takes no current byte count, only the total.
     */
    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
