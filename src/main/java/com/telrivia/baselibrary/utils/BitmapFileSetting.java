/*
 * Builds multipart bodies for picture uploads and writes or reads picture files. Every list holds
 * one part named "file" that carries the file as image/jpeg; parts() adds a token form field in
 * front of it.
 */
package com.telrivia.baselibrary.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Picture files: the multipart parts that upload them, and saving and reading them.
 */
public class BitmapFileSetting {
    private static final MediaType IMAGE = MediaType.parse("image/jpeg");

    public static List<MultipartBody.Part> faceParts(File file) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(IMAGE, file)));
        return parts;
    }

    public static List<MultipartBody.Part> faceForget(File file) {
        // Returns the same single-part list as faceParts.
        return faceParts(file);
    }

    public static List<MultipartBody.Part> parts(String token, File file) {
        List<MultipartBody.Part> parts = faceParts(file);
        // Index 0 puts the token ahead of the file in the request body.
        parts.add(0, MultipartBody.Part.createFormData("token", token));
        return parts;
    }

    /**
     * Writes the bitmap as JPEG to /sdcard/filename.
     */
    public static boolean saveBitmap2file(Bitmap bitmap, String filename) {
        try (FileOutputStream out = new FileOutputStream("/sdcard/" + filename)) {
            // Quality is 100. The result is compress()'s own success flag, and an I/O error while
            // opening or writing the file gives false.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static Bitmap decodeFile(String path) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // BitmapFactory returns null for a missing or unreadable image; turning that into an
        // IOException lets callers handle it like other file errors.
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        return bitmap;
    }
}
