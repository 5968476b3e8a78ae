package com.dradalor.yuexingbao.widget;

import android.content.Context;

import com.telrivia.baselibrary.dialog.ShowMessageDialog;

/**
 * The "privacy policy updated" dialog: a ShowMessageDialog.
 */
public class PrivacyDialog extends ShowMessageDialog {
    public PrivacyDialog(Context context, boolean isTowBtn) {
        super(context, isTowBtn);
    }
}
