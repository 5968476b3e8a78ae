/*
 * Stand-in for the Pangle (ByteDance) ad SDK, which is not served here: only the members the app
 * calls. Every request is answered at once through the listener with one plain view as the ad.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

class StandInAds {
    /** How long a stand-in splash ad stays before onAdTimeOver. */
    static final long SPLASH_MILLIS = 3000;

    static View adView(Context context, String codeId) {
        TextView view = new TextView(context);
        view.setText("Pangle ad " + codeId);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(40, 90, 160));
        view.setMinHeight(120);
        return view;
    }

    static class Manager implements TTAdManager, TTAdNative {
        private final TTAdConfig config;
        private Context context;

        Manager(TTAdConfig config) {
            this.config = config;
        }

        @Override
        public TTAdNative createAdNative(Context context) {
            this.context = context;
            return this;
        }

        @Override
        public void requestPermissionIfNecessary(Context context) {
        }

        @Override
        public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeOut) {
            // The real SDK loads over the network and may call onError or onTimeout after timeOut.
            // Here the ad is delivered synchronously and timeOut is ignored.
            listener.onSplashAdLoad(new Splash(adView(context, adSlot.codeId)));
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            loadNativeExpressAd(adSlot, listener);
        }

        @Override
        public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            List<TTNativeExpressAd> ads = Collections.singletonList(new Express(adView(context, adSlot.codeId), adSlot));
            listener.onNativeExpressAdLoad(ads);
        }
    }

    static class Splash implements TTSplashAd {
        private final View view;

        Splash(View view) {
            this.view = view;
        }

        @Override
        public View getSplashView() {
            return view;
        }

        @Override
        public int getInteractionType() {
            return TTAdConstant.INTERACTION_TYPE_BROWSER;
        }

        @Override
        public void setSplashInteractionListener(final AdInteractionListener listener) {
            view.setOnClickListener(v -> listener.onAdClicked(v, getInteractionType()));
            listener.onAdShow(view, getInteractionType());
            new Handler(Looper.getMainLooper()).postDelayed(listener::onAdTimeOver, SPLASH_MILLIS);
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }
    }

    static class Express implements TTNativeExpressAd {
        private final View view;
        private final AdSlot slot;
        private ExpressAdInteractionListener listener;

        Express(View view, AdSlot slot) {
            this.view = view;
            this.slot = slot;
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public int getInteractionType() {
            return TTAdConstant.INTERACTION_TYPE_BROWSER;
        }

        @Override
        public void setSlideIntervalTime(int intervalTime) {
        }

        @Override
        public void render() {
            if (listener != null) {
                listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
                listener.onAdShow(view, getInteractionType());
            }
        }

        @Override
        public void destroy() {
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            this.listener = listener;
            view.setOnClickListener(v -> listener.onAdClicked(v, getInteractionType()));
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public DislikeInfo getDislikeInfo() {
            return null;
        }

        @Override
        public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        }

        /** A long press on the ad stands for the dislike button: it picks the first reason. */
        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
            view.setOnLongClickListener(v -> {
                callback.onShow();
                callback.onSelected(0, "不感兴趣", false);
                return true;
            });
        }
    }
}
