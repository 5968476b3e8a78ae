/*
 * Stand-in for Huawei ScanKit (a device: the camera scanner, not served here). The view shows the
 * camera area; read(text) is the camera seeing a QR code with that text, which is handed to the
 * callback the app registered.
 */
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
