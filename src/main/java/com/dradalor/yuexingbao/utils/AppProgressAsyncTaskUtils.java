/*
 * Extends AppAsyncTaskUtils with a horizontal ProgressDialog, scaled 0 to 100 and not cancellable,
 * that stays up for the download. It is updated from the published percent and closed before the
 * parent installs the file or shows its failure toast.
 */
package com.dradalor.yuexingbao.utils;

import android.app.ProgressDialog;
import android.content.Context;

import com.dradalor.yuexingbao.R;

/**
 * The forced update: the APK download shows its progress and cannot be left.
 */
public class AppProgressAsyncTaskUtils extends AppAsyncTaskUtils {
    private ProgressDialog progressDialog;

    public AppProgressAsyncTaskUtils(Context context) {
        super(context);
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.dialog_downloading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // values[0] is the percent from doInBackground, which matches the max of 100 set above.
        progressDialog.setProgress(values[0]);
    }

    @Override
    protected void onPostExecute(String path) {
        // Dismissed before super runs, so the installer or the toast does not appear under the
        // dialog.
        progressDialog.dismiss();
        super.onPostExecute(path);
    }
}
