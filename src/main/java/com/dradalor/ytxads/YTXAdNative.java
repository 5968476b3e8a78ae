package com.dradalor.ytxads;

import java.util.List;

/**
 * Ad obtain interface class, including native, banner, splash and interstitial ads
 */
public interface YTXAdNative {



    /**
     * Get native ad
     *
     * @param adSlot   ad slot config
     * @param listener native ad Load listener
     */
    void loadNativeAd(YTXAdSlot adSlot, NativeAdListener listener);

    /**
     * Get banner ad
     *
     * @param adSlot   ad slot config
     * @param listener banner ad Load listener
     */
    void loadBannerAd(YTXAdSlot adSlot, BannerAdListener listener);

    /**
     * Get interactive express ad
     *
     * @param adSlot   ad slot config
     * @param listener express ad Load listener
     * @param mTimeOut timeout
     */
    void loadInteractionExpressAd(YTXAdSlot adSlot, InteractionExpressAdListener listener, int mTimeOut);

    /**
     * Get splash ad
     *
     * @param adSlot   ad slot config
     * @param listener splash ad Load listener
     */
    void loadSplashAd(YTXAdSlot adSlot, SplashAdListener listener);
    /*
    * Get splash ad with a timeout
    *
    * @param adSlot   ad slot config
    * @param listener splash ad Load listener
    * @param timeOut timeout
    */
    void loadSplashAd(YTXAdSlot adSlot, SplashAdListener listener, int timeOut);

    /**
     * @param adSlot   interstitial  slot config
     * @param listener interstitial  Load listener
     */
    void loadInteractionAd(YTXAdSlot adSlot, InteractionAdListener listener);


    /**
     * Advertising List Callback Interface
     */
    interface NativeAdListener extends ErrorAdListener {
        /**
         * Returns a list of native ads
         *
         * @param ads The ad objects
         */

        void onNativeAdLoad(List<YTXNativeAd> ads);
    }


    /**
     * Banner ad callback interface
     */
    interface BannerAdListener extends ErrorAdListener {

        /**
         * Return Banner ad object
         *
         * @param ad Banner ad object
         */
        void onBannerAdLoad(YTXBannerAd ad);
    }

    /**
     * Splash ad callback interface
     */
    interface SplashAdListener extends ErrorAdListener {

        /**
         * Return splash ad object
         */
        void onSplashAdLoad(YTXSplashAd splashAd);

        /**
         * Timeout callback
         */
        void onTimeout();

        /**
         * No ad available
         */
        void noAdView(int adType, int serviceType, int adnId);

        /**
         * Ad served by another ad service
         */
        void onOtherAdServiceType(int adType, int serviceType, int adnId);
    }



    /**
     * Interstitial load callback. Failures arrive through the inherited onError.
     */
    interface InteractionAdListener extends ErrorAdListener {
        /**
         * Delivers the loaded interstitial ad object.
         */
        void onInteractionAdLoad(YTXInteractionAd interactionAd);
    }

    /**
     * Express ad callback interface
     */
    interface InteractionExpressAdListener extends ErrorAdListener {
        /**
         * Called with the single loaded express ad. A request can also end in onError, onTimeout,
         * noAdView or onOtherAdServiceType, so an implementation needs to handle every one of
         * these outcomes.
         */
        void onNativeExpressAdLoad(YTXNativeExpressAd ad);
        /**
         * Time-out callback
         */
        void onTimeout();

        /**
         * No ad available
         */
        void noAdView(int adType, int serviceType, int adnId);

        /**
         * Ad served by another ad service
         */
        void onOtherAdServiceType(int adType, int serviceType, int adnId);
    }


    /**
     * Express ad list callback interface
     */
    interface NativeExpressAdListener extends ErrorAdListener {
        /**
         * List form of the express ad callback, unlike InteractionExpressAdListener, which
         * delivers one ad.
         */
        void onNativeExpressAdLoad(List<YTXNativeExpressAd> ads);
    }

    /**
     * Reward video callback interface
     */
    interface RewardVideoAdListener extends ErrorAdListener {

        /**
         * Reward video ad load callback
         *
         * @param ad Reward video ad object
         */
        void onRewardVideoAdLoad(YTXRewardVideoAd ad);

        /**
         * Reward video cached callback
         */
        void onRewardVideoCached();
    }

    /**
     * Full-screen video callback interface
     */
    interface FullScreenVideoAdListener extends ErrorAdListener {

        /**
         * Full screen video ad load callback
         *
         * @param ad Full-screen video ad
         */
        void onFullScreenVideoAdLoad(YTXFullScreenVideoAd ad);

        /**
         * Full screen video cached callback
         */
        void onFullScreenVideoCached();
    }


    /**
     * Draw feed advertising callback interface
     */
    interface DrawFeedAdListener extends ErrorAdListener {
        /**
         * Receives all loaded draw feed ads at once as a list.
         */
        void onDrawFeedAdLoad(List<YTXDrawFeedAd> ads);
    }

    /**
     * Feed advertising callback interface
     */
    interface FeedAdListener extends ErrorAdListener {
        /**
         * Receives all loaded feed ads at once as a list.
         */
        void onFeedAdLoad(List<YTXFeedAd> ads);
    }
}
