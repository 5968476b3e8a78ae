/*
 * Callback contract for GPSLocationManager: new fixes, raw provider status, and the GPS provider
 * switching on or off as 1 or 0.
 */
package com.dradalor.yuexingbao.gps;

import android.location.Location;
import android.os.Bundle;

/**
 * Hears GPSLocationManager's fixes and provider changes.
 */
public interface GPSLocationListener {
    void updateLocation(Location location);

    void updateStatus(String provider, int status, Bundle extras);

    void updateGPSProviderStatus(int gpsStatus);
}
