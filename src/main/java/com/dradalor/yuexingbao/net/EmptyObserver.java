/*
 * Base RxJava observer for calls whose response carries only a status and a message. Each
 * BaseResultWrapper is sorted by status_code into onSuccess, tokenTimeout or onFailed, and stream
 * errors go through CustomException to onFailed. Subclasses implement onSuccess and onFailed and
 * may override tokenTimeout, which does nothing by default.
 */
package com.dradalor.yuexingbao.net;

import android.util.Log;

import com.dradalor.yuexingbao.model.BaseResultWrapper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class EmptyObserver<T> implements Observer<BaseResultWrapper> {
    @Override
    public void onSubscribe(Disposable d) {
        Log.d("EmptyObserver","onSubscribe: ");
    }

    @Override
    public void onNext(BaseResultWrapper wrapper) {
        Log.d("EmptyObserver","onNext");
        String msg = wrapper.getMessage();
        // Status 1000 calls onSuccess and 401 calls tokenTimeout. Any other code, such as 500,
        // reaches onFailed together with the wrapper's message.
        if (wrapper.getStatus_code() == Constants.REQUEST_SUCCESS) {
            onSuccess();
        } else if (wrapper.getStatus_code() == Constants.REQUEST_TOKEN_TIMEOUT) {
            //授权失效
            tokenTimeout();
        } else {
            onFailed(wrapper.getStatus_code(), msg);
        }
    }


    /**
     * A transport or parse error reaches onFailed with its CustomException code.
     */
    @Override
    public void onError(Throwable e) {
        Log.d("EmptyObserver","onError:"+e.getMessage());
        ApiException ex = CustomException.handleException(e);
        onFailed(ex.getCode(), ex.getMessage());
    }

    @Override
    public void onComplete() {
        Log.d("EmptyObserver","onComplete");
    }

    /**
     * 返回成功
     */
    public abstract void onSuccess();

    //返回失败结果
    public abstract void onFailed(int statusCode, String msg);

    //token 过期
    public void tokenTimeout() {

    }
}
