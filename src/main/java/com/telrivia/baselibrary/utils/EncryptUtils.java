/*
 * Gathers stateless hashing and AES helpers plus a Base64-to-Bitmap decoder. The hash helpers run
 * MessageDigest and print the digest as two hex digits per byte. The AES helpers pad the key
 * string with '0' up to 32 characters and run AES/ECB/PKCS5Padding over UTF-8 text. The cipher
 * text travels as Base64 without line breaks. The AES methods catch every exception, log it and
 * return null instead of throwing.
 */
package com.telrivia.baselibrary.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.telrivia.baselibrary.utils.log.KLog;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtils {

    private static final String TAG = EncryptUtils.class.getSimpleName() + " --> ";
    private static final Charset CHARSET_UTF8 = StandardCharsets.UTF_8;//默认字符编码
    private static final String CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";//算法/模式/补码方式
    private static final String KEY_ALGORITHM = "AES";//AES
    public static final int SECRET_KEY_LENGTH = 32;//密钥如果长度不足32位，后面添加0补位
    private static final String DEFAULT_VALUE = "0";//默认密钥补位值0

    /**
     * MD5加密
     */
    public static final String md5Str(String str) {
        // Null or empty input gives an empty string, not the hash of empty text.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String md5 = "";
        try {
            //获得MD5摘要算法的 MessageDigest 对象
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bs = md.digest(str.getBytes());//加密
            for (int i = 0, len = bs.length; i < len; i++) {
                int temp = bs[i] & 0xff;
                String tempStr = Integer.toHexString(temp);
                // A byte below 0x10 gives one hex digit, for example 0x0a gives "a", so the added
                // 0 keeps every byte at two characters and the result at 32.
                if (tempStr.length() == 1) {
                    md5 += "0" + tempStr;
                } else {
                    md5 += tempStr;
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5;
    }

    public static final String encryptMD5(String data) {
        // Null is hashed as the empty string, so unlike md5Str this returns the digest of empty
        // text.
        if (data == null) {
            data = "";
        }
        try {
            // toHexString returns upper case, so the MD5 result is lowered here to match md5Str's
            // format.
            return encrypt(data, "MD5").toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public static final String encryptSHA(String data) {
        if (data == null) {
            data = "";
        }
        try {
            // SHA is the standard Java name for SHA-1, so this returns 40 upper-case hex
            // characters.
            return encrypt(data, "SHA");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    private static final String encrypt(String data, String algorithm) throws NoSuchAlgorithmException {
        return toHexString(encrypt(data.getBytes(), algorithm));
    }

    private static final byte[] encrypt(byte[] data, String algorithm) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        digest.reset();
        digest.update(data);
        return digest.digest();
    }

    private static final String toHexString(byte[] res) {
        StringBuffer sb = new StringBuffer(res.length << 1);
        for (int i = 0; i < res.length; i++) {
            String digit = Integer.toHexString(0xFF & res[i]);
            if (digit.length() == 1) {
                digit = '0' + digit;
            }
            sb.append(digit);
        }
        return sb.toString().toUpperCase();
    }
    /**
     * 字符串转bitmap
     *
     * @param string
     * @return
     */
    public static Bitmap stringToBitmap(String string) {
        Bitmap bitmap = null;
        try {
            // Expects text of the form prefix,base64data, as in a data URL, and decodes only the
            // part after the first comma. Input that is null, has no comma, has bad Base64 or
            // holds bytes that are not an image ends in null.
            String[] base64 = string.split(",");
            byte[] bitmapArray = Base64.decode(base64[1], Base64.DEFAULT);

            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /*********************************AES********************************/

    /**
     * AES 加密
     *
     * @param content   加密内容
     * @param secretKey 密钥
     * @return 密文
     */
    public static String encryptAes(String content, String secretKey) {
        try {
            // For example, key "abc" becomes "abc" followed by 29 zeros: 32 characters, and so a
            // 32-byte AES-256 key when all are ASCII. A longer key is used as is and must still
            // have a valid AES length in bytes, or init fails and null is returned.
            String key = toMakeKey(secretKey, SECRET_KEY_LENGTH, DEFAULT_VALUE);
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            SecretKeySpec secretKeySpec = getSecretKey(key);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);

            // PKCS5 填充
            byte[] encryptByte = cipher.doFinal(content.getBytes(CHARSET_UTF8));

            // 转成base64
            if (encryptByte != null) {
                return base64Encode(encryptByte);
            }
        } catch (Exception e) {
            handleException(e);
        }
        return null;
    }

    /**
     * AES 解密
     *
     * @param decryptString 解密内容
     * @param secretKey     密钥
     * @return 明文
     */
    public static String decryptAes(String decryptString, String secretKey) {
        try {
            // The input must be Base64 of bytes made by encryptAes with the same key; a wrong key
            // or damaged text usually fails on padding in doFinal and yields null.
            byte[] bytes = base64Decode(decryptString);
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            secretKey = toMakeKey(secretKey, SECRET_KEY_LENGTH, DEFAULT_VALUE);
            cipher.init(Cipher.DECRYPT_MODE, getSecretKey(secretKey));
            bytes = cipher.doFinal(bytes);
            return new String(bytes, CHARSET_UTF8);
        } catch (Exception e) {
            handleException(e);
        }
        return null;
    }

    public static SecretKeySpec getSecretKey(String key) {
        // Padding a second time after encryptAes or decryptAes has no effect, since a 32-character
        // key comes back unchanged; callers using this method directly still get the padding.
        key = toMakeKey(key, SECRET_KEY_LENGTH, DEFAULT_VALUE);
        return new SecretKeySpec(key.getBytes(CHARSET_UTF8), KEY_ALGORITHM);
    }

    /**
     * Appends fill (strLength minus the current length) times; strings at or over strLength are
     * left untouched and never cut, and a null key throws here.
     */
    private static String toMakeKey(String str, int strLength, String fill) {
        int strLen = str.length();
        if (strLen < strLength) {
            StringBuilder builder = new StringBuilder();
            builder.append(str);
            /* 补位 */
            for (int i = 0; i < strLength - strLen; i++) {
                builder.append(fill);
            }
            str = builder.toString();
        }
        return str;
    }

    public static byte[] base64Decode(String data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }

    public static String base64Encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    private static void handleException(Exception e) {
        e.printStackTrace();
        KLog.e(TAG,TAG + e);
    }
}
