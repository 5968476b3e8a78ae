/*
 * Converts pixels to dp, rounding half up: 301 px at density 2.0 gives 151.
 */
package com.dradalor.ytxads.utils;

import android.content.Context;

public class DisplayUtils {

    public static int px2dp(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
