/*
 * Reads the current resources' display metrics for screen size; several public names are aliases
 * of the same value.
 */
package com.dradalor.yuexingbao.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes in px and dp.
 */
public class UIUtils {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidthPx(Context context) {
        return metrics(context).widthPixels;
    }

    /**
     * Same value as getScreenWidthPx.
     */
    public static int getScreenWidthInPx(Context context) {
        return getScreenWidthPx(context);
    }

    public static int getHeightPx(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getScreenHeight(Context context) {
        return getHeightPx(context);
    }

    public static float getScreenWidthDp(Context context) {
        return px2dip(context, getScreenWidthPx(context));
    }

    /**
     * Divides by density, e.g. 1080 px at density 3.0 gives 360 dp; the result is not rounded.
     */
    public static float px2dip(Context context, int px) {
        return px / metrics(context).density;
    }
}
