/*
 * Reports a preparation result: success passes height before width, and failure passes two ints.
 */
package com.dradalor.ytxads.ad.base;

public interface IPrepareCompleteCallBack {
    void onSuccess(int height, int width);
    void onFailed(int w, int error);
}
