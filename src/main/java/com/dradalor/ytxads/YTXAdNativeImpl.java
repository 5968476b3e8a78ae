/*
 * A process-wide implementation of YTXAdNative. Each load first checks the ad slot and then passes
 * the request to a component loader. Banner, express and splash loaders are created anew on each
 * call using the context from the most recent getInstance call. Slot checks throw
 * IllegalArgumentException to the caller, while exceptions from the loaders are caught and logged.
 */
package com.dradalor.ytxads;

import android.content.Context;
import android.util.Log;

import com.dradalor.ytxads.component.banner.BannerLoadAd;
import com.dradalor.ytxads.component.nativeexpress.NativeExpressLoadAd;
import com.dradalor.ytxads.component.splash.SplashLoadAd;
import com.dradalor.ytxads.core.NativeAdModel;
import com.dradalor.ytxads.core.YTXBaseAdNative;
import com.dradalor.ytxads.core.YTXBaseAdNativeImpl;

/**
 * description： 获取广告接口类
 */
public class YTXAdNativeImpl implements YTXAdNative {
    /**
     * Singleton. Loads use the context of the latest getInstance call (the screen showing the ad).
     */
    private static YTXAdNativeImpl mInstance;
    private Context mContext;
    /**
     * Used only by the native-ad path. The other ad types go through their own component loaders.
     */
    private YTXBaseAdNative baseAdNative;
    private YTXAdNativeImpl(final Context context) {
        this.mContext = context;
        baseAdNative=new YTXBaseAdNativeImpl();
    }

    /**
     * The context is replaced on every call, even when the instance already exists, so later loads
     * use the newest screen's context.
     */
    public static synchronized YTXAdNativeImpl getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new YTXAdNativeImpl(context);
        }
        mInstance.mContext = context;
        return mInstance;
    }

    /**
     * 请求信息流广告
     *
     * @param adSlot
     * @param listener
     */
    @Override
    public void loadNativeAd(YTXAdSlot adSlot, final NativeAdListener listener) {
        // Requires positive image dimensions and a positive native ad type. Any check that fails
        // throws before anything is loaded.
        checkNativeAdSlot(adSlot);
        baseAdNative.loadBaseAdNative(adSlot, 1, new YTXBaseAdNative.NativeAdListener() {
            @Override
            public void onNativeAdLoad(NativeAdModel nativeAdModels) {

            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    /**
     * 获取横幅广告
     *
     * @param adSlot
     * @param listener
     */
    @Override
    public void loadBannerAd(YTXAdSlot adSlot, final BannerAdListener listener) {
        checkNoNativeAdSlot(adSlot);
        // A loader exception is logged and not rethrown, so the listener gets no callback from
        // this method for that failure.
        try {
            BannerLoadAd adLoadAd = new BannerLoadAd(mContext);
            adLoadAd.loadBannerAd(adSlot,listener);
        } catch (final Exception e) {
            Log.e("TTAdNativeImpl", "splash component maybe not exist, pls check1", e);
        }
    }

    /**
     * 核心接口
     *
     * @param adSlot
     * @param listener
     * @param mTimeOut
     */
    @Override
    public void loadInteractionExpressAd(YTXAdSlot adSlot, InteractionExpressAdListener listener, int mTimeOut) {
        // Validation sits outside the try, so an invalid slot throws to the caller instead of
        // being logged.
        checkNoNativeAdSlot(adSlot);
        try {
            NativeExpressLoadAd expressLoadAd = new NativeExpressLoadAd(mContext);
            expressLoadAd.loadNativeExpressLoadAd(adSlot,listener,mTimeOut);
        } catch (final Exception e) {
            Log.e("TTAdNativeImpl", "splash component maybe not exist, pls check1", e);
        }
    }
    /**
     * 核心接口
     *
     * @param adSlot
     * @param listener
     * @param mTimeOut
     */
    @Override
    public void loadSplashAd(YTXAdSlot adSlot, SplashAdListener listener, int mTimeOut) {
        // Splash ads follow the same flow: validation errors propagate to the caller, and loader
        // errors are logged here.
        checkNoNativeAdSlot(adSlot);
        try {
            SplashLoadAd splashLoadAd = new SplashLoadAd(mContext);
            splashLoadAd.loadSplashAd(adSlot, listener,mTimeOut);
        } catch (final Exception e) {
            Log.e("TTAdNativeImpl", "splash component maybe not exist, pls check1", e);
        }
    }
    /**
     * 请求开屏广告
     *
     * @param adSlot
     * @param listener
     */
    @Override
    public void loadSplashAd(YTXAdSlot adSlot, SplashAdListener listener) {
        // The three-argument overload checks the slot again, so an invalid slot throws here before
        // the delegation.
        checkNoNativeAdSlot(adSlot);
        /**默认-1 不设置超时*/
        loadSplashAd(adSlot, listener, -1);
    }

    @Override
    public void loadInteractionAd(YTXAdSlot adSlot, InteractionAdListener listener) {

    }

    /**
     * Both dimensions must be greater than zero. For example, width 640 with height 0 throws.
     */
    private void checkAdSlotSize(YTXAdSlot adSlot) {
        if (adSlot.getImgAcceptedWidth() <= 0) {
            throw new IllegalArgumentException("必须设置图片素材尺寸");
        }
        if (adSlot.getImgAcceptedHeight() <= 0) {
            throw new IllegalArgumentException("必须设置图片素材尺寸");
        }
    }

    private void checkNativeAdSlot(YTXAdSlot adSlot) {
        checkAdSlotSize(adSlot);
        // The native path needs a type of at least 1, so a value of 0 or any negative value is
        // rejected.
        if (adSlot.getNativeAdType() <= 0) {
            throw new IllegalArgumentException("必须设置请求原生广告的类型");
        }
    }

    private void checkNoNativeAdSlot(YTXAdSlot adSlot) {
        checkAdSlotSize(adSlot);
        // Non-native loads require the type to be exactly 0. Any other value, such as 2 or -1,
        // throws.
        if (adSlot.getNativeAdType() != 0) {
            throw new IllegalArgumentException("请求非原生广告的类型，请勿调用setNativeAdType");
        }
    }
}
