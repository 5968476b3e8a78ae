/*
 * Serves the MediaStore authority for the tests, keeping each picture as a JPEG file. insert hands
 * out ascending ids under the external images URI. openFile, query and delete all map a URI to the
 * same file through one helper, so a picture written through openFile is found by query's DATA
 * path and removed by delete.
 */
package com.dradalor.yuexingbao;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The phone's picture store for the ID-card screens (Robolectric has none): a picture saved to
 * the gallery is a file, and its DATA column gives the file's path.
 */
public class MediaStoreProvider extends ContentProvider {
    /**
     * Last id handed out by insert; it starts at 0, so the first insert returns id 1.
     */
    private int count;

    /**
     * Maps a URI to cacheDir/gallery/<last path segment>.jpg, creating the folder on each call; id
     * 3 becomes gallery/3.jpg.
     */
    private File file(Uri uri) {
        File dir = new File(getContext().getCacheDir(), "gallery");
        dir.mkdirs();
        return new File(dir, uri.getLastPathSegment() + ".jpg");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ++count);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // MODE_CREATE is added so that writing to a freshly inserted id makes its file rather than
        // throwing FileNotFoundException.
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        cursor.addRow(new Object[]{file(uri).getPath()});
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Returns 0 when there was no file to remove.
        return file(uri).delete() ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }
}
