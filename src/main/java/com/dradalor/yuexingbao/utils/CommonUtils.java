package com.dradalor.yuexingbao.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dradalor.ytxads.component.splash.SplashADImpl;

/**
 * What the app's own image ads do on a tap.
 */
public class CommonUtils {

    /**
     * The value of an ad's param, e.g. "game_id=1024" gives "1024".
     */
    public static String split(String param) {
        String value = param.substring(param.indexOf('=') + 1);
        int end = value.indexOf('&');
        return end < 0 ? value : value.substring(0, end);
    }

    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Downloads an ad's APK the way the splash ad does, so both share one download list.
     */
    public static void initDownLoad(Context context, String url, String fileName) {
        SplashADImpl.initDownLoad(context, url, fileName);
    }
}
