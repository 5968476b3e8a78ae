/*
 * Maker collects colours and an optional position, then makeToast builds a toast whose custom view
 * is a padded TextView in those colours. The toast is returned unshown, so the caller must call
 * show().
 */
package com.telrivia.baselibrary.utils;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast with its own text and background colours.
 */
public class ColoredToast {

    public static class Maker {
        private final Context context;
        private int textColor;
        private int backgroundColor;
        /**
         * -1 means no position was set, and makeToast then leaves the toast at its default place.
         */
        private int gravity = -1;
        private int xOffset;
        private int yOffset;

        public Maker(Context context) {
            this.context = context;
        }

        public Maker setColor(int textColor, int backgroundColor) {
            // Unless set, both colours stay 0, which Android reads as fully transparent.
            this.textColor = textColor;
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Maker setGravity(int gravity, int xOffset, int yOffset) {
            this.gravity = gravity;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
            return this;
        }

        public Toast makeToast(String text, int duration) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextColor(textColor);
            view.setBackgroundColor(backgroundColor);
            // These padding values are pixels, not dp.
            view.setPadding(24, 12, 24, 12);
            Toast toast = new Toast(context);
            toast.setView(view);
            toast.setDuration(duration);
            if (gravity != -1) {
                toast.setGravity(gravity, xOffset, yOffset);
            }
            return toast;
        }
    }
}
