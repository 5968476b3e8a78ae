/*
 * Builds an alert with a fixed title and message and one positive button whose click only
 * dismisses the dialog.
 */
package com.dradalor.yuexingbao.widget;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Says where the epidemic figures come from.
 */
public class PrevalenceDialog extends AlertDialog {
    public PrevalenceDialog(Context context) {
        super(context);
        setTitle("数据说明");
        setMessage("数据来源：国家及各地卫健委公开数据，每日更新。");
        setButton(BUTTON_POSITIVE, "知道了", (dialog, which) -> dismiss());
    }
}
