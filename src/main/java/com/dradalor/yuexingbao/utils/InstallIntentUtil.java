/*
 * Opens the system installer on an APK file through a FileProvider content URI.
 */
package com.dradalor.yuexingbao.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands an APK file to the system installer.
 */
public class InstallIntentUtil {
    public static void installByPath(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority is the package name plus ".fileprovider", so the manifest's provider must
        // declare that authority and cover the file's folder, or this throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
