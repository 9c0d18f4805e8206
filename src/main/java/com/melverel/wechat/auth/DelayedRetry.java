package com.melverel.wechat.auth;

import androidx.core.util.Pair;

import com.melverel.account.model.CodeHolder;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Retry policy for retryWhen that only retries on codes -100 and 40101042, waiting one second
 * between attempts.
 */
public class DelayedRetry implements Func1 {
    private int maxRetries;
    private Action1<Integer> retryListener;

    public DelayedRetry(int maxRetries, Action1<Integer> retryListener) {
        this.maxRetries = maxRetries;
        this.retryListener = retryListener;
    }

    @Override
    public Object call(Object observable) {
        return handleErrors((Observable) observable);
    }

    public Observable<?> handleErrors(Observable<? extends Throwable> observable) {
        return observable.flatMap(new Func1<Throwable, Observable<Throwable>>() {
            @Override
            public Observable<Throwable> call(Throwable e) {
                Object error = ApiErrorParser.unwrap(e);
                boolean shouldRetry = false;
                if (error instanceof CodeHolder) {
                    int code = ((CodeHolder) error).getCode();
                    // Only these two codes count as transient; any other code or a non-CodeHolder
                    // error fails at once.
                    shouldRetry = code == -100 || code == 40101042;
                }
                //可重试的错误继续发射，其余直接失败
                return shouldRetry ? Observable.just(e) : Observable.error(e);
            }
            //与重试次数配对
        }).zipWith(Observable.range(1, maxRetries), new Func2<Throwable, Integer, Pair<Throwable, Integer>>() {
            @Override
            public Pair<Throwable, Integer> call(Throwable throwable, Integer integer) {
                return new Pair<>(throwable, integer);
            }
        }).flatMap(new Func1<Pair<Throwable, Integer>, Observable<?>>() {
            @Override
            public Observable<?> call(Pair<Throwable, Integer> error) {
                return delayOrFail(error);
            }

            public Observable<?> delayOrFail(Pair<Throwable, Integer> error) {
                // Attempt numbers run 1..maxRetries, and the last one fails, so only maxRetries-1
                // retries happen; with 3, attempts 1 and 2 wait, 3 errors.
                if (error.second < maxRetries) {
                    if (retryListener != null) {
                        // Reports the attempt number before the delay.
                        retryListener.call(error.second);
                    }
                    return Observable.timer(1000, TimeUnit.MILLISECONDS);
                }
                return Observable.error(error.first);
            }
        });
    }
}
