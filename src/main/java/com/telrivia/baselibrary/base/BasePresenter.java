/*
 * Holds the view and the Retrofit API service and tracks each request it starts, so detachView can
 * cancel them all together.
 */
package com.telrivia.baselibrary.base;

import com.telrivia.baselibrary.http.API;
import com.telrivia.baselibrary.http.RetrofitService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class BasePresenter<V extends BaseView> {
    protected V baseView;
    protected API.WAZApi apiServer = RetrofitService.getInstance().getApiService();
    private CompositeDisposable compositeDisposable;

    public BasePresenter(V baseView) {
        this.baseView = baseView;
    }

    /**
     * Runs the request on the io scheduler and answers on the main thread; detachView cancels it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        // Created lazily on the first request. detachView skips disposal when no request was ever
        // made.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public void detachView() {
        baseView = null;
        if (compositeDisposable != null) {
            // A disposed CompositeDisposable disposes anything added later at once, so requests
            // made after detach are cancelled as soon as they are added.
            compositeDisposable.dispose();
        }
    }
}
