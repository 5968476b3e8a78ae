/*
 * Declares callbacks for download stages: connect, progress, pause, retry, completion and error.
 */
package com.dradalor.ytxads.core.download;

public interface ICallback {
    void onConnection();//开始连接

    void onProgress();//下载进度

    void onPaused();

    void onRetry();

    void onCompleted();

    void onError();

}
