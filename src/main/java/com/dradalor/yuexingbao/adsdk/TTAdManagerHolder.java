/*
 * Initialises the third-party ad SDK with the app id and the app's name from resources, behind a
 * static flag so repeat calls do nothing. get simply returns the SDK's manager, and the holder
 * instance itself carries no state.
 */
package com.dradalor.yuexingbao.adsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dradalor.yuexingbao.R;

/**
 * Sets up the Pangle (CSJ) ad SDK once and hands out its manager.
 */
public class TTAdManagerHolder {
    private static final String APP_ID = "YOUR_CSJ_APP_ID";
    private static final TTAdManagerHolder instance = new TTAdManagerHolder();
    private static boolean sInit;

    public static TTAdManagerHolder getAppManager() {
        return instance;
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        if (!sInit) {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId(APP_ID)
                    .appName(context.getString(R.string.app_name))
                    .build());
            // Set only after init returns, so if init throws, a later call tries again.
            sInit = true;
        }
    }
}
