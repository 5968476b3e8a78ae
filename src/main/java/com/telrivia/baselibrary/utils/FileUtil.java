package com.telrivia.baselibrary.utils;

import android.content.Context;

import java.io.File;

public class FileUtil {

    /**
     * Where the ID-card camera writes its picture.
     */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
