/*
 * Stand-in for the Pangle (ByteDance) ad SDK, which is not served here: only the members the app
 * calls. Every request is answered at once through the listener with one plain view as the ad.
 */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD, LOAD
}
