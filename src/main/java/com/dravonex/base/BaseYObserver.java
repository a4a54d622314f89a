/*
 * Observer base that turns stream events into onSuccess and onError(String) callbacks and, when
 * asked, shows a progress dialog on the BaseView for the life of the request. onStart shows the
 * dialog and onComplete or onError hides it, but onNext does not. Every failure is mapped to a
 * BaseException whose message is passed to the subclass.
 */
package com.dravonex.base;

import com.google.gson.JsonParseException;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseYObserver<T> extends DisposableObserver<T> {
    protected BaseView view;
    private boolean isShowDialog;

    /**
     * With this constructor isShowDialog stays false, so no dialog is ever shown or hidden.
     */
    protected BaseYObserver(BaseView view) {
        this.view = view;
    }

    public BaseYObserver(BaseView view, boolean isShowDialog) {
        this.view = view;
        this.isShowDialog = isShowDialog;
    }

    @Override
    protected void onStart() {
        if (view != null && isShowDialog) {
            view.showProgressDialog();
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (view != null && isShowDialog) {
            view.hideProgressDialog();
        }

        BaseException error;
        if (e != null) {
            // Only BaseExceptions are also forwarded to the view together with their code; the
            // other branches below only wrap the cause with a fixed message.
            if (e instanceof BaseException) {
                error = (BaseException) e;
                if (view != null) {
                    view.onError(new BaseBean<Object>(error.getErrorCode(), error.getErrorMsg()));
                }

            } else if (e instanceof HttpException) {     //HTTP错误
                error = new BaseException("网络问题", e);

            } else if (e instanceof ConnectException
                    || e instanceof UnknownHostException) {   //连接错误
                error = new BaseException("连接错误", e);

            } else if (e instanceof InterruptedIOException) {   //连接超时
                error = new BaseException("连接超时", e);

            } else if (e instanceof JsonParseException
                    || e instanceof JSONException
                    || e instanceof ParseException) {   //解析错误
                error = new BaseException("解析数据失败", e);

            } else {
                error = new BaseException("未知错误", e);
            }
        } else {
            // A null throwable still yields a message, so onError(String) runs in every case.
            error = new BaseException("未知错误");
        }

        onError(error.getErrorMsg());

    }

    public abstract void onSuccess(T t);
    public abstract void onError(String err);

    @Override
    public void onComplete() {
        if (view != null && isShowDialog) {
            view.hideProgressDialog();
        }
    }
}
