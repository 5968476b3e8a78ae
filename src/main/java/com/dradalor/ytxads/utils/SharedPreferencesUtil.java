package com.dradalor.ytxads.utils;

import android.content.Context;

public class SharedPreferencesUtil {
    private static final String DEFAULT_FILE = "ytx_ads";

    /**
     * An empty file name stores into the SDK's own preferences file.
     */
    public static void putStringValue(Context context, String file, String key, String value) {
        context.getSharedPreferences(file.isEmpty() ? DEFAULT_FILE : file, Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }
}
