/*
 * Static wrapper over the default MMKV key-value store. Every method first creates the shared
 * instance on demand. put then picks the typed encode call from the value's runtime class, and
 * each getter calls the matching decode, returning MMKV's default when the key is missing.
 */
package com.telrivia.baselibrary.utils;

import com.tencent.mmkv.MMKV;

import java.util.Set;

public class MmkvUtils {
    /**
     * Public and shared; it stays null until the first call, and defaultMMKV relies on MMKV having
     * been initialized elsewhere in the app.
     */
    public static MMKV mmkv;

    private static void init() {
        if (mmkv == null) {
            mmkv = MMKV.defaultMMKV();
        }
    }

    //存操作
    public static void put(String key, Object obj) {
        if (mmkv == null) {
            init();
        }
        // A value of any class not listed here, such as a Short or a List, is ignored without
        // notice, while null removes the key.
        if (obj instanceof Boolean) {
            mmkv.encode(key, (boolean) obj);
        } else if (obj instanceof Integer) {
            mmkv.encode(key, (int) obj);
        } else if (obj instanceof Long) {
            mmkv.encode(key, (long) obj);
        } else if (obj instanceof Float) {
            mmkv.encode(key, (float) obj);
        } else if (obj instanceof Double) {
            mmkv.encode(key, (double) obj);
        } else if (obj instanceof String) {
            mmkv.encode(key, String.valueOf(obj));
        } else if (obj instanceof Set) {
            // The raw Set is passed to the string-set overload, so its elements are expected to be
            // strings.
            mmkv.encode(key, (Set) obj);
        } else if (obj instanceof Byte) {
            mmkv.encode(key, (byte) obj);
        } else if (obj == null) {
            mmkv.remove(key);
        }
    }

    public static boolean getBoolean(String key) {
        if (mmkv == null) {
            init();
        }
        return mmkv.decodeBool(key);
    }

    public static int getInt(String key) {
        if (mmkv == null) {
            init();
        }
        return mmkv.decodeInt(key);
    }

    public static long getLong(String key) {
        if (mmkv == null) {
            init();
        }
        return mmkv.decodeLong(key);
    }

    public static float getFloat(String key) {
        if (mmkv == null) {
            init();
        }
        return mmkv.decodeFloat(key);
    }

    public static double getDouble(String key) {
        if (mmkv == null) {
            init();
        }
        return mmkv.decodeDouble(key);
    }

    public static String getString(String key) {
        if (mmkv == null) {
            init();
        }
        return mmkv.decodeString(key);
    }

    public static Set getSet(String key) {
        if (mmkv == null) {
            init();
        }
        return mmkv.decodeStringSet(key);
    }

    public static String getByte(String key) {
        if (mmkv == null) {
            init();
        }
        // Bytes are turned into a String with the platform default charset, and a missing key
        // gives null.
        byte[] bytes = mmkv.decodeBytes(key);
        return bytes == null ? null : new String(bytes);
    }

    public static void remove(String key) {
        if (mmkv == null) {
            init();
        }
        mmkv.remove(key);
    }

    public static void clear() {
        if (mmkv == null) {
            init();
        }
        mmkv.clearAll();
    }

}
