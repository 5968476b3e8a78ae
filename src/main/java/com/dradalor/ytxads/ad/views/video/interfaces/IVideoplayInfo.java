/*
 * Callback pair that receives an integer status and an integer position update.
 */
package com.dradalor.ytxads.ad.views.video.interfaces;

public interface IVideoplayInfo {
    void updateStatus(int status);
    void updateSecond(int pos);
}
