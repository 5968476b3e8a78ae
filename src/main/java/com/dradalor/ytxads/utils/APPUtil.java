/*
 * Maps YTXAdDeviceInfo's connection strings onto the ad request's integer network codes.
 */
package com.dradalor.ytxads.utils;

public class APPUtil {
    public static final int NETWORK_UNKNOWN = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;

    /**
     * The request's conn value for YTXAdDeviceInfo's connection type.
     */
    public static int getNetwork(String connectionType) {
        // Calling equals on the constant means null input returns NETWORK_UNKNOWN rather than
        // throwing, as CONNECTION_NONE does.
        if (YTXAdDeviceInfo.CONNECTION_WIFI.equals(connectionType)) {
            return NETWORK_WIFI;
        }
        if (YTXAdDeviceInfo.CONNECTION_MOBILE.equals(connectionType)) {
            return NETWORK_MOBILE;
        }
        return NETWORK_UNKNOWN;
    }
}
