/*
 * Stand-in for the Baidu OCR SDK (an outside recognition service, not served here): only the
 * members the app calls.
 */
package com.baidu.ocr.sdk.utils;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
