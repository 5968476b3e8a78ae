/*
 * Stand-in for the Baidu mobads splash ad, which is not served here. The app only declares a field
 * of this type.
 */
package com.baidu.mobads;

public class SplashAd {
}
