/*
 * Stand-in for the Pangle (ByteDance) ad SDK, which is not served here: only the members the app
 * calls. Every request is answered at once through the listener with one plain view as the ad.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();

    int getInteractionType();

    void setSlideIntervalTime(int intervalTime);

    void render();

    void destroy();

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    DislikeInfo getDislikeInfo();

    void setDislikeDialog(TTDislikeDialogAbstract dialog);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
