/*
 * Stand-in for the Pangle (ByteDance) ad SDK, which is not served here: only the members the app
 * calls. Every request is answered at once through the listener with one plain view as the ad.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int INTERACTION_TYPE_BROWSER = 2;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
}
