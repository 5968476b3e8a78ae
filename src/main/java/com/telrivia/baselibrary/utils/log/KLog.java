/*
 * Error and debug lines to android.util.Log, under "KLog" or under the caller's tag.
 */
package com.telrivia.baselibrary.utils.log;

import android.util.Log;

import java.util.Arrays;

/**
 * Log with a default tag.
 */
public class KLog {
    private static final String TAG = "KLog";

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object... msg) {
        // A single message logs as itself; several are joined through Arrays.toString, e.g. [a,
        // b].
        Log.e(tag, msg.length == 1 ? String.valueOf(msg[0]) : Arrays.toString(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
