/*
 * Stands in for DexFile so that ARouter's start-up scan gets, as dotted class names, every file in
 * each class-path folder holding the routes package; construction and close do nothing.
 */
package com.dradalor.yuexingbao;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import dalvik.system.DexFile;

/**
 * What a device's dex file would list for ARouter's start-up scan: the route classes on the
 * class path (the app's and arouter-api's own).
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        List<String> names = new ArrayList<>();
        // getResources gives one URL per class-path root that holds the routes folder, so routes
        // from several roots are merged.
        Enumeration<URL> dirs = getClass().getClassLoader().getResources(ROUTES);
        while (dirs.hasMoreElements()) {
            File[] files = new File(dirs.nextElement().toURI()).listFiles();
            // listFiles gives null when the path is not a readable folder, and that root then adds
            // nothing.
            for (File file : files == null ? new File[0] : files) {
                // For example, a file X.class becomes com.alibaba.android.arouter.routes.X.
                names.add(ROUTES.replace('/', '.') + "." + file.getName().replace(".class", ""));
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }
}
