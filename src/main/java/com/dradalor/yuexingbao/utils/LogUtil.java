package com.dradalor.yuexingbao.utils;

import android.util.Log;

/**
 * Error log lines, with or without a tag.
 */
public class LogUtil {
    public static void e(String msg) {
        Log.e("LogUtil", msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
