/*
 * Gathers device facts once, in the constructor, into a YTXAdEquipmentInfo, and getADInfoString
 * turns that snapshot into JSON with Gson. A change of network or SIM after construction is
 * therefore not reflected. The static helpers stand apart from that snapshot: getCarrierType turns
 * an operator code into a small integer, and isPad classifies screen size.
 */
package com.dradalor.ytxads.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.dradalor.ytxads.YTXAdEquipmentInfo;
import com.google.gson.Gson;

/**
 * Reads the device facts that ad requests carry.
 */
public class YTXAdDeviceInfo {
    public static final String CONNECTION_WIFI = "wifi";
    public static final String CONNECTION_MOBILE = "mobile";
    public static final String CONNECTION_NONE = "none";

    private final YTXAdEquipmentInfo info;

    public YTXAdDeviceInfo(Context context) {
        // Stays empty if the package lookup fails, and the exception is only printed.
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service gives an empty operator string, which getCarrierType maps to
        // 0.
        info = new YTXAdEquipmentInfo(SystemUtils.getDeviceId(context), Build.VERSION.RELEASE, version,
                context.getPackageName(), telephony == null ? "" : telephony.getSimOperator(), connection(context), "",
                Build.BRAND, Build.MODEL, System.getProperty("http.agent", "Android"));
    }

    /**
     * No connectivity service, no active network or a network not yet connected all count as
     * CONNECTION_NONE. Any connected type other than Wi-Fi, such as Ethernet, counts as mobile.
     */
    private static String connection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return CONNECTION_NONE;
        }
        return network.getType() == ConnectivityManager.TYPE_WIFI ? CONNECTION_WIFI : CONNECTION_MOBILE;
    }

    public String getADInfoString() {
        return new Gson().toJson(info);
    }

    /**
     * 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 unknown, from the SIM's MCC+MNC.
     */
    public static int getCarrierType(String operator) {
        // For example, "46002" gives 1, while an unlisted code or an empty string gives 0.
        if (operator == null) {
            return 0;
        }
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
                return 1;
            case "46001":
            case "46006":
            case "46009":
                return 2;
            case "46003":
            case "46005":
            case "46011":
                return 3;
            default:
                return 0;
        }
    }

    public static boolean isPad(Context context) {
        // Masks out the size class of screenLayout; large and xlarge screens both count as a pad,
        // while normal and small do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
