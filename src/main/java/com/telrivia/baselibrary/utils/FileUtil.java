package com.telrivia.baselibrary.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * Where the ID-card camera writes its picture.
     */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }

    public static boolean isFileExists(File file) {
        return file.exists();
    }

    public static int getChildCount(File dir) {
        String[] names = dir.list();
        return names == null ? 0 : names.length;
    }

    /**
     * Deletes a file, or a folder with all it holds.
     */
    public static void deleteDirWihtFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDirWihtFile(child);
            }
        }
        file.delete();
    }

    public static void deleteDir(String path) {
        deleteDirWihtFile(new File(path));
    }

    public static void copyFile(String from, String to) throws IOException {
        try (InputStream in = new FileInputStream(from)) {
            write(in, to);
        }
    }

    /**
     * Copies the asset of the target's file name (the H5 bundle dist.zip) to target.
     */
    public static void copyAssetFileToTarget(Context context, String target) throws IOException {
        try (InputStream in = context.getAssets().open(new File(target).getName())) {
            write(in, target);
        }
    }

    /**
     * Copies the captcha voices asset (captchecodes.zip) to target.
     */
    public static void copyAssetAudioToTarget(Context context, String target) throws IOException {
        copyAssetFileToTarget(context, target);
    }

    /**
     * Writes what in holds to the file to (in stays open).
     */
    public static void write(InputStream in, String to) throws IOException {
        try (OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        }
    }
}
