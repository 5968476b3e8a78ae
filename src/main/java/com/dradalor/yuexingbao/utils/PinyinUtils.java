package com.dradalor.yuexingbao.utils;

import android.text.TextUtils;

import java.util.Locale;

/**
 * The index letter of a city's pinyin; the two head rows use "0" (located city) and "1" (hot
 * cities).
 */
public class PinyinUtils {

    public static String getFirstLetter(String pinyin) {
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        if (pinyin.equals("0")) {
            return "定位";
        }
        if (pinyin.equals("1")) {
            return "热门";
        }
        return pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
    }
}
