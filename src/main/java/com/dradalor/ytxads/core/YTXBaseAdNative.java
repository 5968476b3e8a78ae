/*
 * Declares a contract for loading a native ad for a slot and type, with listener callbacks for
 * errors and loaded ads.
 */
package com.dradalor.ytxads.core;

import com.dradalor.ytxads.YTXAdSlot;

public interface YTXBaseAdNative {
    public void loadBaseAdNative(YTXAdSlot slot, int adType, NativeAdListener listener);
    public interface NativeAdListener {
        public void onError(int errorCode, String errorMsg);
        public void onNativeAdLoad(NativeAdModel model);
    }
}
