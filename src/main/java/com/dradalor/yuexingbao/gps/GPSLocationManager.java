/*
 * Keeps one process-wide manager over the system LocationManager, built from the application
 * context. start replaces any earlier subscription, optionally hands over the last known fix, and
 * then forwards GPS events to the given listener until stop. At most one listener is registered at
 * a time.
 */
package com.dradalor.yuexingbao.gps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Asks the system's GPS provider for location updates and hands them to a GPSLocationListener.
 */
public class GPSLocationManager {
    public static final int GPS_ENABLED = 1;
    public static final int GPS_DISABLED = 0;
    private static GPSLocationManager instance;
    private final LocationManager locationManager;
    private LocationListener locationListener;

    private GPSLocationManager(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Only the application context of the first call's context is kept, so any context works here.
     */
    public static GPSLocationManager getInstances(Context context) {
        if (instance == null) {
            instance = new GPSLocationManager(context);
        }
        return instance;
    }

    public boolean checkGPSSetting() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Starts updates every second; with lastKnown the last known fix is handed on first.
     */
    @SuppressLint("MissingPermission")
    public void start(final GPSLocationListener listener, boolean lastKnown) {
        stop();
        if (lastKnown) {
            // getLastKnownLocation returns null when no GPS fix is cached, so the listener must
            // accept a null location.
            listener.updateLocation(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
        }
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.updateLocation(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                listener.updateStatus(provider, status, extras);
            }

            @Override
            public void onProviderEnabled(String provider) {
                listener.updateGPSProviderStatus(GPS_ENABLED);
            }

            @Override
            public void onProviderDisabled(String provider) {
                listener.updateGPSProviderStatus(GPS_DISABLED);
            }
        };
        // Asks for updates at most every 1000 ms with no minimum distance. This overload delivers
        // on the calling thread's Looper, so start must run on a thread that has one, and the call
        // throws SecurityException without location permission.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener);
    }

    /**
     * Does nothing when no subscription is active; clearing the field lets a later start begin
     * fresh.
     */
    public void stop() {
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
            locationListener = null;
        }
    }
}
