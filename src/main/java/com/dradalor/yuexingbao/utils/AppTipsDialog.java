/*
 * Wraps an AlertDialog.Builder set up once in the constructor. The listener is read only at click
 * time, so setClickListener may be called before or after show. Each call to show builds a new
 * dialog.
 */
package com.dradalor.yuexingbao.utils;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A tip with a title, a message and two buttons; either one closes it and tells the listener.
 */
public class AppTipsDialog {
    private final AlertDialog.Builder builder;
    private OnDialogClickListener clickListener;

    public AppTipsDialog(Context context, String title, String message) {
        // setCancelable(false) means back or an outside tap cannot close it; only the two buttons
        // do.
        builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The null check lets a dialog without a listener still close on either
                    // button.
                    if (clickListener != null) {
                        clickListener.sureClick();
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (clickListener != null) {
                        clickListener.cancelClick();
                    }
                });
    }

    public void setClickListener(OnDialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void show() {
        builder.show();
    }

    /**
     * sureClick runs for the positive button and cancelClick for the negative one.
     */
    public interface OnDialogClickListener {
        void sureClick();

        void cancelClick();
    }
}
