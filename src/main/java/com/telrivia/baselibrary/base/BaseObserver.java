/*
 * Adapts an RxJava observer to the app's views. onStart may open a loading dialog on the view's
 * activity, onComplete and onError close it, and every throwable is reduced to a BaseBean before
 * reaching the subclass.
 */
package com.telrivia.baselibrary.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.telrivia.baselibrary.utils.LoadDialog;

import io.reactivex.observers.DisposableObserver;

/**
 * Hands a response to onSuccess, and every failure to onError as a BaseBean with a numeric
 * status_code and a message. isShowDialog shows the loading dialog while the request runs.
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {
    //网络连接失败
    public static final String NETWORK_ERROR = "1002";

    protected BaseView view;
    private final boolean isShowDialog;

    public BaseObserver(BaseView view, boolean isShowDialog) {
        this.view = view;
        this.isShowDialog = isShowDialog;
    }

    @Override
    protected void onStart() {
        // Only an Activity view, or a Fragment that still has an activity, yields a host. Any
        // other BaseView gets no dialog.
        Activity activity = view instanceof Activity ? (Activity) view
                : view instanceof Fragment ? ((Fragment) view).getActivity() : null;
        if (isShowDialog && activity != null) {
            LoadDialog.getLoadDialog().loadDialog(activity);
        }
    }

    @Override
    public void onNext(T o) {
        // The dialog is not closed here. It waits for onComplete, after onSuccess has already run.
        onSuccess(o);
    }

    @Override
    public void onError(Throwable e) {
        hideDialog();
        if (e instanceof BaseException) {
            // Keeps the server's code and message. Any other throwable, including a plain
            // IOException, becomes NETWORK_ERROR with a fixed text.
            onError(new BaseBean(((BaseException) e).getCode(), e.getMessage()));
        } else {
            onError(new BaseBean(NETWORK_ERROR, "网络连接失败，请稍后再试"));
        }
    }

    @Override
    public void onComplete() {
        hideDialog();
    }

    private void hideDialog() {
        if (isShowDialog) {
            LoadDialog.getLoadDialog().cancel();
        }
    }

    public abstract void onSuccess(T o);

    public abstract void onError(BaseBean baseBean);
}
