package com.dradalor.ytxads;

/**
 * An ad of this kind; the SDK loads none of this kind yet.
 */
public interface YTXFullScreenVideoAd {
}
