package com.dradalor.yuexingbao.utils;

import com.telrivia.baselibrary.utils.EncryptUtils;

/**
 * Encrypts the sensitive request fields (phone, password, name, ID number, SMS code) with the key
 * the server shares.
 */
public class AesUtils {
    public static final String KEY = "dradalor2021yxb";

    public static String encrypt(String content) {
        return EncryptUtils.encryptAes(content, KEY);
    }
}
