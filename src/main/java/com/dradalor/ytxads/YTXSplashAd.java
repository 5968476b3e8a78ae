/*
 * Gives a loaded splash ad's view and lets callers attach listeners or turn off the SDK's own
 * countdown.
 */
package com.dradalor.ytxads;

import android.view.View;

import java.util.Map;

/**
 * A loaded splash ad.
 */
public interface YTXSplashAd {
    View getSplashView();

    void setSplashInteractionListener(AdInteractionListener listener);

    void setDownloadListener(YTXAppDownloadListener listener);

    void setNotAllowSdkCountdown();

    Map<String, Object> getMediaExtraInfo();

    int getInteractionType();

    /**
     * Adds onAdSkip and onAdTimeOver to the click and show callbacks that the banner listener has.
     */
    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver(int type);
    }
}
