/*
 * Configures the in-house ad manager. It first stores the application context, not the caller's
 * context, so an Activity is not kept alive. It then prepares ad info from a config with the fixed
 * app id and the app name. Each init call repeats both steps.
 */
package com.dradalor.yuexingbao.adsdk;

import android.content.Context;

import com.dradalor.ytxads.YTXAdConfig;
import com.dradalor.ytxads.YTXAdManager;
import com.dradalor.yuexingbao.R;

/**
 * Sets up the own ad SDK (context, config and device facts) and hands out its manager.
 */
public class YTXAdManagerHolder {
    private static final String APP_ID = "10000";
    private static final YTXAdManagerHolder instance = new YTXAdManagerHolder();

    public static YTXAdManagerHolder getAppManager() {
        return instance;
    }

    public static YTXAdManager get() {
        return YTXAdManager.getInstance();
    }

    public void init(Context context) {
        YTXAdManager.getInstance().setContext(context.getApplicationContext());
        YTXAdManager.getInstance().prepareAdInfo(new YTXAdConfig.Builder()
                .setAppId(APP_ID)
                .setAppName(context.getString(R.string.app_name))
                .create());
    }
}
