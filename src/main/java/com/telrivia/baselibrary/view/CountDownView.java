/*
 * A text button that, when startTime() is called, disables itself and counts the remaining seconds
 * down from 60, then restores its label and enables itself.
 */
package com.telrivia.baselibrary.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "get code" button: after startTime it counts 60 seconds down and cannot be pressed.
 */
public class CountDownView extends AppCompatTextView {
    private static final int SECONDS = 60;
    private final CharSequence label;

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Empty XML text falls back to the default label, which onFinish restores.
        label = getText().length() > 0 ? getText() : "获取验证码";
        setText(label);
    }

    public void startTime() {
        setEnabled(false);
        new CountDownTimer(SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 59,400 ms left shows 60s and 400 ms shows 1s.
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setEnabled(true);
                setText(label);
            }
        }.start();
    }
}
