/*
 * Returns -1 when there is no active network or it is not connected; otherwise 1 for Wi-Fi and 0
 * for every other type, Ethernet included.
 */
package com.dradalor.yuexingbao.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The network in use: 1 Wi-Fi, 0 mobile, -1 none.
 */
public class NetUtil {
    public static int getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
    }
}
