/*
 * Checks password format and masks the middle of phone numbers for display.
 */
package com.telrivia.baselibrary.utils;

import android.content.Context;
import android.text.TextUtils;

public class PatternUtils {

    /**
     * 8-16 characters of digits and letters, with at least one of each.
     */
    public static boolean isPassword(String password) {
        // The lookaheads require a digit and a letter: "abcdefgh" fails, "abc12345" passes, and 17
        // characters fail.
        return password != null && password.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{8,16}$");
    }

    /**
     * 13812345678 -> 138****5678
     */
    public static String hidePhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
