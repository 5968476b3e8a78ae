/*
 * Stand-in for the Baidu OCR SDK and its ID-card camera (an outside recognition service and a
 * device, not served here): only the members the app calls. Its licence and access token come from
 * Baidu, which cannot be reached: they are always refused.
 */
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The ID-card camera: it takes a plain picture of a card (a light card with a photo box) and
 * writes it as JPEG where the app asks, then returns with the photo box as the face area.
 */
public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String KEY_NATIVE_ENABLE = "nativeEnable";
    public static final String KEY_NATIVE_MANUAL = "nativeEnableManual";
    public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";
    public static final String CONTENT_TYPE_ID_CARD_BACK = "IDCardBack";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        Bitmap card = Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(card);
        canvas.drawColor(Color.rgb(225, 235, 245));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(120, 130, 150));
        canvas.drawRect(580, 80, 800, 360, paint);
        try (FileOutputStream out = new FileOutputStream(path)) {
            card.compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK, new Intent().putExtra(KEY_OUTPUT_FILE_PATH, path)
                    .putExtra(KEY_CONTENT_TYPE, getIntent().getStringExtra(KEY_CONTENT_TYPE))
                    .putExtra("face_area", "{\"left\":580,\"top\":80,\"right\":800,\"bottom\":360}"));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
