/*
 * Declares callbacks for ad display, click, close, download and install events.
 */
package com.dradalor.ytxads.ad.base;

public interface IAdBaseInterface {
    void onShow();

    void onClick();

    void onClose();

    void onDownLoadStart();

    void onDownloadError();

    void onDownloadEnd();

    void onInstallStart();

    void onInstallFinish();
}
