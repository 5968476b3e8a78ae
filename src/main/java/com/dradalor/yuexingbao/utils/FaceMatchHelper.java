/*
 * Sends one signed JSON POST and returns the response body as text, whatever the status. The
 * string to sign joins method, accept, Base64 MD5 of the UTF-8 body, content type, date and URL
 * path with newlines; its HMAC-SHA1 under sk goes with ak into the Authorization header. The call
 * blocks, so it must run off the main thread.
 */
package com.dradalor.yuexingbao.utils;

import android.util.Base64;

import java.net.URL;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a JSON body to the face-compare service, signed with the access key (HMAC-SHA1 over
 * method, accept, body MD5, content type, date and path).
 */
public class FaceMatchHelper {

    public static String sendPost(String url, String body, String ak, String sk) throws Exception {
        String accept = "json";
        String contentType = "application/json";
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        // GMT with English day and month names; the same date string goes into both the signed
        // text and the date header, so they always agree.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(new Date());
        String bodyMd5 = Base64.encodeToString(MessageDigest.getInstance("MD5").digest(body.getBytes("UTF-8")), Base64.NO_WRAP);
        String toSign = "POST\n" + accept + "\n" + bodyMd5 + "\n" + contentType + "\n" + date + "\n" + new URL(url).getPath();
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(sk.getBytes("UTF-8"), "HmacSHA1"));
        String signature = Base64.encodeToString(mac.doFinal(toSign.getBytes("UTF-8")), Base64.NO_WRAP);
        Request request = new Request.Builder().url(url)
                .header("accept", accept)
                .header("date", date)
                .header("Authorization", "Dataplus " + ak + ":" + signature)
                .post(RequestBody.create(MediaType.parse(contentType), body))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
