/*
 * Holds one loading dialog per instance and shares one instance through getLoadDialog. A load call
 * builds and shows the dialog only when none is held, so further calls while one exists do
 * nothing. cancel dismisses the dialog and always drops the reference. The Activity overload does
 * this only when that screen owns the dialog.
 */
package com.telrivia.baselibrary.utils;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.telrivia.baselibrary.R;

public class LoadDialog {
    private Dialog progressDialog = null;
    private static LoadDialog instance;

    public LoadDialog() {
    }

    /**
     * Creates the shared instance on first call; the public constructor still allows separate
     * instances, each with its own dialog.
     */
    public static LoadDialog getLoadDialog() {
        if(instance == null) {
            instance = new LoadDialog();
        }

        return instance;
    }

    public void loadDialog(Activity context) {
        if(this.progressDialog == null) {
            this.progressDialog = new Dialog(context, R.style.progress_dialog);
            this.progressDialog.setOwnerActivity(context);
            this.progressDialog.setContentView(R.layout.loading_dialog);
            // A touch outside closes this dialog, but the reference stays set, so later load calls
            // show nothing until cancel is called.
            this.progressDialog.setCanceledOnTouchOutside(true);
            this.progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            TextView msg = this.progressDialog.findViewById(R.id.tipTextView);
            msg.setText("正在加载中");
            // The show is skipped when the screen is finishing, yet the dialog is still kept, so
            // cancel must run before another load can show one.
            if(!context.isFinishing() && !this.progressDialog.isShowing()) {
                this.progressDialog.show();
            }
        }

    }

    public void loadFaceDialog(Activity context) {
        if(this.progressDialog == null) {
            this.progressDialog = new Dialog(context, R.style.progress_dialog);
            this.progressDialog.setOwnerActivity(context);
            this.progressDialog.setContentView(R.layout.loading_dialog);
            // Unlike loadDialog, an outside touch does not close this dialog, and the tip reads as
            // an upload message.
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            TextView msg = this.progressDialog.findViewById(R.id.tipTextView);
            msg.setText("正在上传中");
            if(!context.isFinishing() && !this.progressDialog.isShowing()) {
                this.progressDialog.show();
            }
        }

    }

    public void cancel() {
        if(this.progressDialog != null && this.progressDialog.isShowing()) {

            this.progressDialog.dismiss();
            this.progressDialog.cancel();
        }
        // also a dialog the user closed by a touch outside, or one never shown: the next load shows its own
        this.progressDialog = null;

    }

    /** The screen is destroyed: its dialog goes with it, so the screen is not kept. */
    public void cancel(Activity context) {
        if(this.progressDialog != null && this.progressDialog.getOwnerActivity() == context) {
            cancel();
        }
    }
}
