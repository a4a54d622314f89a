/*
 * Base activity that runs Rx requests off the main thread and keeps their subscriptions together
 * so they can be cancelled at once. It implements the BaseView callbacks as empty hooks for
 * subclasses to override.
 */
package com.dravonex.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class BaseActivityMVC extends FullScreenActivity implements BaseView {

    private CompositeDisposable compositeDisposable;

    /**
     * 添加观察者
     */
    protected void addDisposable(Observable<?> observable, BaseYObserver baseYObserver) {
        // Created lazily on the first request.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        //订阅观察者，并将返回的Disposable添加到CompositeDisposable中
        compositeDisposable.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(baseYObserver)
        );
    }

    /**
     * 取消观察者
     */
    protected void removeDisposable() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onError(BaseBean<Object> error) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
