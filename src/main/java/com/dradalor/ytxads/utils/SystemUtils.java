/*
 * Wraps one secure-settings lookup, whose result YTXAdDeviceInfo passes as its first device fact.
 */
package com.dradalor.ytxads.utils;

import android.content.Context;
import android.provider.Settings;

public class SystemUtils {

    /**
     * The device's ANDROID_ID.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
