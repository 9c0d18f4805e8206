package com.melverel.wechat.auth;

import com.melverel.account.model.StatusHolder;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 按状态码重试，或依次切换主机后重试
 */
public class HostFallbackRetry implements Func1 {

    /**
     * Index 0 is the starting host; each fallback advances one entry, so at most four switches
     * happen before giving up.
     */
    public static final String[] HOSTS = new String[]{"", "fs", "dg", "bj", "sh"};
    private Action1<String> hostChangeListener;
    private int maxRetries;
    private int retryCount;
    private int hostIndex;

    public HostFallbackRetry(int maxRetries, Action1<String> hostChangeListener) {
        this.maxRetries = maxRetries;
        this.hostChangeListener = hostChangeListener;
    }

    @Override
    public Object call(Object observable) {
        return handleErrors((Observable) observable);
    }

    /**
     * Used with retryWhen: each emitted item triggers a resubscribe after the timer, an error ends
     * retrying.
     */
    public Observable<?> handleErrors(Observable<? extends Throwable> observable) {
        return observable.flatMap(e -> handleError(e));
    }

    /**
     * Errors that do not unwrap to a StatusHolder are never retried.
     */
    private Observable handleError(Throwable e) {
        Object error = ApiErrorParser.unwrap(e);
        if (error instanceof StatusHolder) {
            int statusCode = ((StatusHolder) error).getStatusCode();
            // Status 0 or 502 means the host itself failed, so switch host instead of counting a
            // retry.
            boolean autoFallback = statusCode == 0 || statusCode == 502;
            // A 200 status means the request reached the server, so retrying will not help.
            if (statusCode == 200) {
                return Observable.error(e);
            }
            if (autoFallback) {
                //自动切换主机
                hostIndex++;
                // Once every host in HOSTS has been tried, the original error is passed on;
                // hostIndex is never reset.
                if (hostIndex >= HOSTS.length) {
                    return Observable.error(e);
                }
                if (hostChangeListener != null) {
                    // Lets the caller rebuild requests against the next host, e.g. "fs" after the
                    // first failure.
                    hostChangeListener.call(HOSTS[hostIndex]);
                }
                return Observable.timer(1, TimeUnit.SECONDS);
            } else {
                //按需重试
                if (retryCount >= maxRetries) {
                    return Observable.error(e);
                }
                retryCount++;
                return Observable.timer(1, TimeUnit.SECONDS);
            }
        }
        return Observable.error(e);
    }

}
