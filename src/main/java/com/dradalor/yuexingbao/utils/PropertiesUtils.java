/*
 * Loads key-value pairs from a file path; a missing file or a read error is thrown as IOException.
 */
package com.dradalor.yuexingbao.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads a properties file (the H5 bundle's config.properties).
 */
public class PropertiesUtils {
    public static Properties getProperties(String path) throws IOException {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(path)) {
            // load(InputStream) reads the bytes as ISO 8859-1, and the stream closes even on
            // failure.
            properties.load(in);
        }
        return properties;
    }
}
