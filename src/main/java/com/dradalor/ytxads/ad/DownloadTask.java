package com.dradalor.ytxads.ad;

/**
 * An app download started from an ad.
 */
public class DownloadTask {
    private final String url;

    public DownloadTask(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
