package com.dradalor.yuexingbao.utils;

/**
 * Guards the face screens' shutter against repeated taps.
 */
public class Utils {
    private static final int MIN_CLICK_DELAY_TIME = 5000;
    private static long lastClickTime;

    /**
     * True when the last accepted tap is at least 5 seconds ago (that tap is then recorded).
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
