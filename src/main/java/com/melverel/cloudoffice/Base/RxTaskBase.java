/*
 * Turns the synchronous runTask into an Observable that calls it on whichever thread subscribes,
 * then either emits one result and completes or fails.
 */
package com.melverel.cloudoffice.Base;

import android.content.Context;

import rx.Observable;

/**
 * 本地任务基类：runTask 在订阅线程执行，结果校验失败时走 onError（RxSimpleThrowable 包装）
 */
public abstract class RxTaskBase {

    protected Context context;

    public RxTaskBase(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract Validatable runTask();

    public Observable<Validatable> toObservable() {
        return Observable.create((Observable.OnSubscribe<Validatable>) subscriber -> {
            Validatable result;
            try {
                // An exception thrown by runTask goes to onError unchanged.
                result = runTask();
            } catch (Exception e) {
                subscriber.onError(e);
                return;
            }
            // A null result fails with an empty RxSimpleThrowable, and a result whose isValid is
            // true fails with the result wrapped so the subscriber can unwrap it; only a result
            // with isValid false reaches onNext.
            if (result == null) {
                subscriber.onError(new RxSimpleThrowable());
            } else if (result.isValid()) {
                subscriber.onError(RxSimpleThrowable.wrap(result));
            } else {
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });
    }
}
