/*
 * Stand-in for the 7moor customer-service SDK (an outside chat service, not served here): starting
 * a chat shows a plain dialog naming the service and the user.
 */
package com.m7.imkfsdk;

import android.app.Activity;
import android.app.AlertDialog;

public class KfStartHelper {
    private final Activity activity;

    public KfStartHelper(Activity activity) {
        this.activity = activity;
    }

    public void initSdkChat(String accessId, String userName, String userId) {
        new AlertDialog.Builder(activity)
                .setTitle("在线客服")
                .setMessage(userName)
                .setPositiveButton("关闭", null)
                .show();
    }
}
