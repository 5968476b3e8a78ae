/*
 * Tests a value's text form for emptiness: null and "" are empty, while 0 becomes "0" and is not.
 */
package com.dradalor.ytxads.utils;

public class StringUtil {

    public static boolean isNotEmpty(Object value) {
        return value != null && value.toString().length() > 0;
    }
}
