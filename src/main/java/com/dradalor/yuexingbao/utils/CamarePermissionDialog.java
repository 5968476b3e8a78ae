/*
 * Builds an AlertDialog whose message comes from setMessage and whose two buttons forward to an
 * OnClickBottomListener. The setters return this for chaining. show keeps the created dialog so
 * that dismiss can close it, and dismiss before show does nothing.
 */
package com.dradalor.yuexingbao.utils;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Tells that a permission is off and offers the settings page.
 */
public class CamarePermissionDialog {
    private final AlertDialog.Builder builder;
    private AlertDialog dialog;
    private OnClickBottomListener listener;

    public CamarePermissionDialog(Context context) {
        // The lambdas read listener only when a button is pressed, so setOnClickBottomListener
        // must be called before the dialog is shown.
        builder = new AlertDialog.Builder(context).setCancelable(false)
                .setPositiveButton("去设置", (d, which) -> listener.onPositiveClick())
                .setNegativeButton("取消", (d, which) -> listener.onNegtiveClick());
    }

    public CamarePermissionDialog setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public CamarePermissionDialog setOnClickBottomListener(OnClickBottomListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        // Each call creates a new dialog, and only the latest one is kept for dismiss.
        dialog = builder.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
