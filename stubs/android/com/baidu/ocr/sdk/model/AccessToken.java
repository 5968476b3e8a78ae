/*
 * Stand-in for the Baidu OCR SDK and its ID-card camera (an outside recognition service and a
 * device, not served here): only the members the app calls. Its licence and access token come from
 * Baidu, which cannot be reached: they are always refused.
 */
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private final String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
