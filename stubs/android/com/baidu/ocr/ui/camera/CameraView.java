/*
 * Stand-in for the Baidu OCR SDK and its ID-card camera (an outside recognition service and a
 * device, not served here): only the members the app calls. Its licence and access token come from
 * Baidu, which cannot be reached: they are always refused.
 */
package com.baidu.ocr.ui.camera;

public class CameraView {
    public static final int NATIVE_SOLOAD_FAIL = 10;
    public static final int NATIVE_AUTH_FAIL = 11;
    public static final int NATIVE_INIT_FAIL = 12;
}
