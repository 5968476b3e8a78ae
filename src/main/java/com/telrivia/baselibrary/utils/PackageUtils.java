/*
 * Returns this app's versionName, looked up through the application from BaseApp so callers need
 * no context, or an empty string if the package is not found.
 */
package com.telrivia.baselibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.telrivia.baselibrary.app.BaseApp;

public class PackageUtils {

    public static String getVersionName() {
        Context context = BaseApp.getApplication();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
