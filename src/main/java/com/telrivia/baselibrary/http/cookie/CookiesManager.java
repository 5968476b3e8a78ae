/*
 * Acts as OkHttp's cookie jar. Cookies from responses are grouped by the request's host and keyed
 * by name, so a new cookie with the same name on that host replaces the old one. Persistent
 * cookies are also written to the "cookies" preferences under "host|name", as Base64 of a
 * serialized SerializableOkHttpCookies. The constructor reads them all back, so they outlive a
 * restart, while session cookies last only for the process. Requests get the stored host cookies
 * that are unexpired and match the URL.
 */
package com.telrivia.baselibrary.http.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the servers' cookies per host, in memory and in SharedPreferences across starts.
 */
public class CookiesManager implements CookieJar {
    private final SharedPreferences preferences;
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

    public CookiesManager(Context context) {
        preferences = context.getSharedPreferences("cookies", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            Cookie cookie = decode((String) entry.getValue());
            if (cookie != null) {
                // The key is host|name, so the text before the first '|' is the host; for example,
                // a key h|sid gives host h.
                String host = entry.getKey().substring(0, entry.getKey().indexOf('|'));
                hostCookies(host).put(cookie.name(), cookie);
            }
        }
    }

    private Map<String, Cookie> hostCookies(String host) {
        Map<String, Cookie> map = cookies.get(host);
        if (map == null) {
            map = new HashMap<>();
            cookies.put(host, map);
        }
        return map;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : list) {
            hostCookies(url.host()).put(cookie.name(), cookie);
            // Only persistent cookies reach storage; session cookies stay in the in-memory map.
            if (cookie.persistent()) {
                editor.putString(url.host() + "|" + cookie.name(), encode(cookie));
            }
        }
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : hostCookies(url.host()).values()) {
            // Expired cookies are skipped here rather than removed; matches() adds OkHttp's
            // domain, path and secure checks.
            if (cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    private static String encode(Cookie cookie) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new SerializableOkHttpCookies(cookie));
        } catch (IOException e) {
            return null;
        }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    private static Cookie decode(String text) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return ((SerializableOkHttpCookies) in.readObject()).getCookies();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}
