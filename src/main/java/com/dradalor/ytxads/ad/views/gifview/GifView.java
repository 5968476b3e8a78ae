/*
 * Displays GIF bytes: from Android P it decodes them with ImageDecoder and may start the
 * animation; on older systems, or when decoding throws, it shows a still bitmap.
 */
package com.dradalor.ytxads.ad.views.gifview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Shows a GIF ad: animated where the system can decode animations, else its first frame.
 */
public class GifView extends AppCompatImageView {
    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initWithBytes(byte[] bytes, boolean autoPlay) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                Drawable drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(ByteBuffer.wrap(bytes)));
                setImageDrawable(drawable);
                // For animated data ImageDecoder returns an AnimatedImageDrawable, which is
                // Animatable, so start runs when autoPlay is true and the data animates.
                if (autoPlay && drawable instanceof Animatable) {
                    ((Animatable) drawable).start();
                }
                // Returning here skips the bitmap fallback once the drawable is set.
                return;
            } catch (IOException e) {
                // falls back to the first frame
            }
        }
        // BitmapFactory decodes the first frame and returns null for bytes it cannot decode,
        // leaving the view empty.
        setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }
}
