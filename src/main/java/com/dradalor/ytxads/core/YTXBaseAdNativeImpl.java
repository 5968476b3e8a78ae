/*
 * Implements the native ad contract with an empty method, so no listener callback ever fires.
 */
package com.dradalor.ytxads.core;

import com.dradalor.ytxads.YTXAdSlot;

public class YTXBaseAdNativeImpl implements YTXBaseAdNative {
    @Override
    public void loadBaseAdNative(YTXAdSlot slot, int adType, NativeAdListener listener) {

    }
}
