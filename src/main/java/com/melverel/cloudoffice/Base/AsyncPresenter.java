/*
 * Runs the subclass's checkViewAttached on an RxJava io thread and delivers its value on the main
 * thread to whichever Listener is stored when it arrives. start, load, execute and detach each
 * subscribe anew, so each call runs the work again.
 */
package com.melverel.cloudoffice.Base;

import android.content.Context;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 后台任务：checkViewAttached 在 io 线程算出结果，结果在主线程交给 Listener
 */
public abstract class AsyncPresenter<T> {

    protected Context context;

    private Listener<T> listener;

    public AsyncPresenter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * 在后台线程执行，返回交给 Listener 的结果
     */
    protected abstract T checkViewAttached();

    public void setListener(Listener<T> listener) {
        this.listener = listener;
    }

    public void setCallback(Listener<T> listener) {
        this.listener = listener;
    }

    public Observable<T> toObservable() {
        // fromCallable defers the call until subscription; RxJava 1 passes a null return through
        // as a value.
        return Observable.fromCallable(this::checkViewAttached);
    }

    /**
     * 开始执行；结果为 null 或出错时 Listener 收到 null
     */
    public void start() {
        toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::deliver, throwable -> {
                    // A failure reaches the listener as null, the same as a null result.
                    throwable.printStackTrace();
                    deliver(null);
                });
    }

    public void load() {
        start();
    }

    public void execute() {
        start();
    }

    public void detach() {
        start();
    }

    private void deliver(T result) {
        // Without a listener the result is dropped.
        if (listener != null) {
            listener.onResult(result);
        }
    }

    public interface Listener<T> {

        void onResult(T result);
    }
}
