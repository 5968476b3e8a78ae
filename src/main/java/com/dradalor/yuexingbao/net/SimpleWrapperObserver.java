/*
 * Turns each API wrapper emitted by an Observable into one of two abstract callbacks, chosen by
 * comparing its status code with Constants.REQUEST_SUCCESS. Transport errors reach neither
 * callback: onError only logs them, as onSubscribe and onComplete only log.
 */
package com.dradalor.yuexingbao.net;

import android.util.Log;

import com.dradalor.yuexingbao.model.BaseResultWrapper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands the wrapper's data to onSuccess on status 1000, its code and message to onFailed otherwise.
 */
public abstract class SimpleWrapperObserver<T> implements Observer<BaseResultWrapper<T>> {
    @Override
    public void onSubscribe(Disposable d) {
        Log.d("SimpleWrapperObserver", "onSubscribe: ");
    }

    @Override
    public void onNext(BaseResultWrapper<T> wrapper) {
        // Any other status, including a wrapper without a set status, goes to onFailed together
        // with the server's message.
        if (wrapper.getStatus_code() == Constants.REQUEST_SUCCESS) {
            onSuccess(wrapper.getData());
        } else {
            onFailed(wrapper.getStatus_code(), wrapper.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.d("SimpleWrapperObserver", "onError:" + e.getMessage());
    }

    @Override
    public void onComplete() {
        Log.d("SimpleWrapperObserver", "onComplete");
    }

    public abstract void onSuccess(T data);

    public abstract void onFailed(int statusCode, String msg);
}
