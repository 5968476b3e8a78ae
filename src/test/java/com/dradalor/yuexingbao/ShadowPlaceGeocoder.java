package com.dradalor.yuexingbao;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.Collections;
import java.util.List;

/**
 * The phone's geocoder: it names the place where the test put the phone (AppRun.locatedAt), for
 * every Geocoder the app makes (Robolectric's answers only the instance a test holds).
 */
@Implements(Geocoder.class)
public class ShadowPlaceGeocoder {
    static List<Address> place = Collections.emptyList();

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return place;
    }

    @Resetter
    public static void reset() {
        place = Collections.emptyList();
    }
}
