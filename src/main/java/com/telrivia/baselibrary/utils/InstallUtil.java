/*
 * Reads this app's versionCode from its own package info, returning 0 if the package manager
 * cannot find the package name.
 */
package com.telrivia.baselibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class InstallUtil {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
