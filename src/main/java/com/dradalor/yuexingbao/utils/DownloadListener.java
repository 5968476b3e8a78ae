/*
 * Callbacks a download reports through: its start, its progress, the saved file's path on finish,
 * or an error text.
 */
package com.dradalor.yuexingbao.utils;

/**
 * Hears a DownloadUtil.downloadFile download.
 */
public interface DownloadListener {
    void onStart();

    void onProgress(int currentProgress);

    void onFinish(String destinationPath) throws Exception;

    void onFailure(String erroInfo);
}
