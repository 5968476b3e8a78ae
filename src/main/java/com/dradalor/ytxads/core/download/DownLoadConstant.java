/*
 * Holds one shared string constant naming the download URL key.
 */
package com.dradalor.ytxads.core.download;

public class DownLoadConstant {
    public static final String DOWNLOAD_URL = "download_url";
}
