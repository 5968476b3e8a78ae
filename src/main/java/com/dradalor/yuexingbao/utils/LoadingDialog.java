/*
 * Builds a dialog whose only content is a padded TextView with the message; callers set message
 * and cancelable on Builder, call create, then show the result themselves.
 */
package com.dradalor.yuexingbao.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * A waiting dialog showing one message.
 */
public class LoadingDialog extends Dialog {

    /**
     * Private, so dialogs come only from Builder.create.
     */
    private LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String message;
        /**
         * Dialogs are cancelable unless setCancelable(false) is called before create.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            TextView text = new TextView(context);
            text.setText(message);
            // Padding is in pixels, so it looks smaller on denser screens.
            text.setPadding(48, 48, 48, 48);
            dialog.setContentView(text);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
