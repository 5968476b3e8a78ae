/*
 * Extracts every entry of a zip into a folder, keeping the entry paths, and hashes a file with MD5
 * as lowercase hex.
 */
package com.dradalor.yuexingbao.utils;

import com.telrivia.baselibrary.utils.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks zip files (H5 bundle, captcha voices) and gives a file's MD5.
 */
public class ZipUtils {

    public static void UnZipFolder(String zipFile, String outPath) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                // Entry names are paths relative to outPath, e.g. "js/app.js" lands in
                // outPath/js/app.js.
                File out = new File(outPath, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parent folders are made here too, because a zip may list a file without a
                // directory entry before it.
                out.getParentFile().mkdirs();
                FileUtil.write(in, out.getPath());
            }
        }
    }

    public static String getFileMD5(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                digest.update(buf, 0, len);
            }
        }
        // %032x keeps leading zeros that BigInteger drops, so the result is always 32 characters.
        return String.format("%032x", new BigInteger(1, digest.digest()));
    }
}
