/*
 * Stand-in for the Tencent GDT ad SDK, which is not served here: only the members the app calls.
 * It has no ad to give, so every load answers onNoAD.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public SplashAD(Activity activity, View skipContainer, String posId, SplashADListener listener, int fetchDelay) {
        this(activity, posId, listener, fetchDelay);
    }

    public void fetchAndShowIn(ViewGroup container) {
        listener.onNoAD(new AdError(5004, "no ad"));
    }

    public void fetchAdOnly() {
        listener.onNoAD(new AdError(5004, "no ad"));
    }

    /** Extra data of a loaded ad; there is none. */
    public Map<String, Object> getExt() {
        return null;
    }

    public String getECPMLevel() {
        return null;
    }
}
