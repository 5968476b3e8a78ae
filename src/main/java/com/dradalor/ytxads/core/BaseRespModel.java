package com.dradalor.ytxads.core;

/**
 * Type codes below 100 are third-party networks, and 100 and up are formats rendered by this SDK.
 */
public class BaseRespModel {
    public static final int AD_TYPE_TARGET_APP_HTML = 1;//落地页

    public static final int AD_TYPE_TARGET_OPEN_OTHER = 2;//跳转其他浏览器

    public static final int AD_TYPE_TARGET_DOWNLOAD = 3;// 跳转应用市场进行下载

    public static final int AD_TYPE_BD_CSJ = 10;// 百度 / 穿山甲

    public static final int AD_TYPE_TC_GDT = 11;// 腾讯广点通

    public static final int AD_ADHUB = 13;// 讯飞 adhub

    public static final int AD_TYPE_YTX_AD_PNG = 100;// 开屏 静态图片

    public static final int AD_TYPE_YTX_AD_GIF = 101;// 开屏 动图

    public static final int AD_TYPE_YTX_AD_VIDEO = 106;// 开屏 视频

}
