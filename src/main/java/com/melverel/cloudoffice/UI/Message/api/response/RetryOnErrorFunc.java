package com.melverel.cloudoffice.UI.Message.api.response;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 重新连接 失败功能
 */

public class RetryOnErrorFunc implements Func1 {
    /**
     * Index 0 is the empty suffix, the initial host. Each retry on code 0 or 502 moves to the next
     * suffix, giving at most four host switches.
     */
    private static final String[] SUFFIXES = new String[]{"", "fs", "dg", "bj", "sh"};


    private int maxRetries;
    private int retryCount;
    private int hostIndex;


    private Action1<String> listener;

    @Override
    public Object call(Object o) {
        MethodBeat.i(53608);
        Observable<?> observable = retry((Observable)o);
        MethodBeat.o(53608);
        return observable;
    }

    /**
     * maxRetries limits only retries for codes other than 0, 200 and 502; host switching is
     * bounded by SUFFIXES instead.
     */
    public RetryOnErrorFunc(int maxRetries, Action1<String> listener) {
        this.maxRetries = maxRetries;
        this.listener = listener;
    }

    /**
     * @param attempts 失败重新尝试
     */
    public Observable<?> retry(Observable<? extends Throwable> attempts) {

        MethodBeat.i(53607);
        Observable<?> observable = attempts.flatMap(new Func1<Throwable, Observable<?>>() {

            @Override
            public Observable<?> call(Throwable throwable) {
                MethodBeat.i(53602);
                Observable<?> observable = handleError(throwable);
                MethodBeat.o(53602);
                return observable;
            }

            public Observable<?> handleError(Throwable throwable) {
                MethodBeat.i(53601);
                Object error = ResponseWrapper.unwrap(throwable);

                // Errors that carry no status code are passed straight on without any retry.
                if (error instanceof StatusCodeProvider) {

                    int code = ((StatusCodeProvider) error).getStatusCode();
                    boolean retry = code == 0 || code == 502;
                    // Code 200 means the request itself got through, so the error is passed on
                    // without a retry.
                    if (code == 200) {
                        Observable<?> observable = Observable.error(throwable);
                        MethodBeat.o(53601);
                        return observable;
                    } else if (retry) {
                        // hostIndex is never reset, so one instance used for several requests
                        // shares its host switches across all of them.
                        if (++hostIndex >= SUFFIXES.length) {
                            Observable<?> observable = Observable.error(throwable);
                            MethodBeat.o(53601);
                            return observable;
                        } else {
                            // The listener is told the new suffix before the one-second delay, so
                            // the next attempt can target that host.
                            if (listener != null) {
                                listener.call(SUFFIXES[hostIndex]);
                            }
                            Observable<Long> observable = Observable.timer(1L, TimeUnit.SECONDS);
                            MethodBeat.o(53601);
                            return observable;
                        }
                    } else if (retryCount >= maxRetries) {
                        Observable<?> observable = Observable.error(throwable);
                        MethodBeat.o(53601);
                        return observable;
                    } else {
                        retryCount++;
                        Observable<Long> observable = Observable.timer(1L, TimeUnit.SECONDS);
                        MethodBeat.o(53601);
                        return observable;
                    }
                }

                Observable<?> observable = Observable.error(throwable);
                MethodBeat.o(53601);
                return observable;
            }
        });
        MethodBeat.o(53607);
        return observable;
    }
}
