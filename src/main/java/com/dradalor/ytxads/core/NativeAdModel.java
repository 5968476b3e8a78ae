package com.dradalor.ytxads.core;

/**
 * 广告
 */

public class NativeAdModel {

}
