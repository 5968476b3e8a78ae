/*
 * Callbacks that report a play time and the end of playback.
 */
package com.dradalor.ytxads.ad.base;

public interface IJsCallbackInterface {
    void setPlayTime(int playTime);
    void onPlayEnd();
}
