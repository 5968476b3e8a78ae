/*
 * Callback contract for video playback milestones: start, each quarter of progress, and end.
 */
package com.dradalor.ytxads.ad.views.video.interfaces;

/**
 * 视频进度监听器
 */
public interface IVideoPlayListener {

    void onStart();
    void onFirstQuartile(); //四分之一
    void onMid(); //二分之一
    void onThirdQuartile(); //四分之三
    void onEnd();


}
