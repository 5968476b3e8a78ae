/*
 * Stand-in for the Baidu OCR SDK and its ID-card camera (an outside recognition service and a
 * device, not served here): only the members the app calls. Its licence and access token come from
 * Baidu, which cannot be reached: they are always refused.
 */
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
