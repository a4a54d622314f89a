/*
 * Screen callbacks for a request's progress dialog and its errors. onReady and reset do nothing
 * unless overridden.
 */
package com.dravonex.base;

/**
 * 页面回调：BaseYObserver 通过它显示、隐藏进度框并上报错误。
 */
public interface BaseView {

    void showProgressDialog();

    void hideProgressDialog();

    void onError(BaseBean<Object> error);

    default void onReady() {
    }

    default void reset() {
    }
}
