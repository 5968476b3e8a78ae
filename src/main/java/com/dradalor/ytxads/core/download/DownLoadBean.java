package com.dradalor.ytxads.core.download;

/**
 * One app download of an ad.
 */
public class DownLoadBean {
    public String id;
    public String adid;
    public String appName;
    public String pkgName;
    public String url;
}
