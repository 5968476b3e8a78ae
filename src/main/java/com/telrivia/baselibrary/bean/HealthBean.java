package com.telrivia.baselibrary.bean;

/**
 * The identity QR credential as a base64 data URI.
 */
public class HealthBean {
    private String qr;

    public String getQr() {
        return qr;
    }
}
