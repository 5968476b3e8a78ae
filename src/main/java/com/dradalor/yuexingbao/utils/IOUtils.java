/*
 * Copies an input stream into a byte array 1024 bytes at a time until read returns -1. An empty
 * stream gives a zero-length array, and the stream is left open for the caller to close.
 */
package com.dradalor.yuexingbao.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class IOUtils {


    /**
     * 读取输入流，并返回bytes数组
     *
     * @throws java.io.IOException
     */
    public static byte[] readInputStream(InputStream input) throws IOException {

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n = 0;
        while ((n = input.read(buffer)) != -1) {
            output.write(buffer, 0, n);
        }
        return output.toByteArray();
    }


}
