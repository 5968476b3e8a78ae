/*
 * Stand-in for the Tencent GDT ad SDK, which is not served here: only the members the app calls.
 * It has no ad to give, so every load answers onNoAD.
 */
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError error);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();
}
