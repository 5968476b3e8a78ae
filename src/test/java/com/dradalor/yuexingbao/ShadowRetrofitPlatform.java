package com.dradalor.yuexingbao;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Constructor;

/**
 * Retrofit picks its Android platform (answers on the main thread) only on the Dalvik VM; under
 * Robolectric the JVM is not Dalvik, so this hands it the Android platform as a phone would.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {

    @Implementation
    protected static Object findPlatform() throws Exception {
        Constructor<?> android = Class.forName("retrofit2.Platform$Android").getDeclaredConstructor();
        android.setAccessible(true);
        return android.newInstance();
    }
}
