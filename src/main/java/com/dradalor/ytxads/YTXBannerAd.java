/*
 * Gives a loaded banner's view and lets callers attach click, show and download listeners.
 */
package com.dradalor.ytxads;

import android.view.View;

import java.util.Map;

/**
 * A loaded banner ad.
 */
public interface YTXBannerAd {
    View getBannerView();

    void setBannerInteractionListener(AdInteractionListener listener);

    void setDownloadListener(YTXAppDownloadListener listener);

    void setSlideIntervalTime(int intervalTime);

    int getInteractionType();

    Map<String, Object> getMediaExtraInfo();

    /**
     * Separate from YTXSplashAd.AdInteractionListener, though both declare onAdClicked and
     * onAdShow.
     */
    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);
    }
}
