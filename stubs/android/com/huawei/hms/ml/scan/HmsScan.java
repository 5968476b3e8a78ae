/*
 * Stand-in for Huawei ScanKit (a device: the camera scanner, not served here). The view shows the
 * camera area; read(text) is the camera seeing a QR code with that text, which is handed to the
 * callback the app registered.
 */
package com.huawei.hms.ml.scan;

public class HmsScan {
    public static final int QRCODE_SCAN_TYPE = 1;
    private final String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}
