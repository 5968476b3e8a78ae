/*
 * Stand-in for MMKV: the served one needs Android's native library, which the JVM cannot load.
 * This one keeps the same key-value store in SharedPreferences.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class MMKV {
    private static Context context;
    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static String initialize(Context ctx) {
        context = ctx.getApplicationContext();
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return new MMKV(context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
    }

    public boolean encode(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, int value) {
        preferences.edit().putInt(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        preferences.edit().putLong(key, value).apply();
        return true;
    }

    public boolean encode(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
        return true;
    }

    public boolean encode(String key, double value) {
        preferences.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
        return true;
    }

    public boolean encode(String key, String value) {
        preferences.edit().putString(key, value).apply();
        return true;
    }

    public boolean encode(String key, Set<String> value) {
        preferences.edit().putStringSet(key, value).apply();
        return true;
    }

    /**
     * Reading a key with a getter of another type than the one it was written with throws
     * ClassCastException from SharedPreferences, where MMKV returns a value without throwing.
     */
    public boolean decodeBool(String key) {
        return preferences.getBoolean(key, false);
    }

    public int decodeInt(String key) {
        return preferences.getInt(key, 0);
    }

    public long decodeLong(String key) {
        return preferences.getLong(key, 0);
    }

    public float decodeFloat(String key) {
        return preferences.getFloat(key, 0);
    }

    public double decodeDouble(String key) {
        return Double.longBitsToDouble(preferences.getLong(key, 0));
    }

    public String decodeString(String key) {
        return preferences.getString(key, null);
    }

    public Set<String> decodeStringSet(String key) {
        return preferences.getStringSet(key, null);
    }

    /**
     * This stub reads a String stored under the key and returns its bytes in the platform charset,
     * and it has no encode for byte arrays, while MMKV stores byte arrays as they are.
     */
    public byte[] decodeBytes(String key) {
        String value = preferences.getString(key, null);
        return value == null ? null : value.getBytes();
    }

    public MMKV remove(String key) {
        preferences.edit().remove(key).apply();
        return this;
    }

    public void clearAll() {
        preferences.edit().clear().apply();
    }
}
