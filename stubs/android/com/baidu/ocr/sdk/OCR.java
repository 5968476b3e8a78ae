/*
 * Stand-in for the Baidu OCR SDK and its ID-card camera (an outside recognition service and a
 * device, not served here): only the members the app calls. Its licence and access token come from
 * Baidu, which cannot be reached: they are always refused.
 */
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {
    /** The licence server's answer when it refuses. */
    public static final int LICENSE_REFUSED = 110;
    private static final OCR instance = new OCR();

    public static OCR getInstance(Context context) {
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        listener.onError(new OCRError(LICENSE_REFUSED, "license refused"));
    }

    /** Recognition needs the access token, which is refused. */
    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        listener.onError(new OCRError(LICENSE_REFUSED, "license refused"));
    }

    /** No licence file is installed. */
    public String getLicense() {
        return null;
    }
}
