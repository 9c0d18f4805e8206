package com.melverel.cloudoffice.Util.rxutil;

import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Rx helper util
 */
public class RxUtils {
    /**
     * log hook for rxutil, currently does nothing
     *
     * @param msg message for log
     */
    public static void logMessage(String msg) {
    }

    /**
     * subscribe view's click event with throttle time
     *
     * @param view     view, may be null
     * @param callback Action1 that will be called
     * @return Subscription, or null if view is null
     */
    public static Subscription subscribeClick(final View view, Action1<Void> callback) {
        // Every MethodBeat.i here is paired with a MethodBeat.o on each return path, so an early
        // return must close its own entry first.
        MethodBeat.i(90482);
        // A null view gets no subscription; callers must handle the null return.
        if (view == null) {
            MethodBeat.o(90482);
            return null;
        }
        //默认设置防抖动时间为800毫秒
        Subscription subscription = RxView.clicks(view).throttleFirst(800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback, Throwable::printStackTrace);
        // The caller owns the returned subscription and must unsubscribe it to stop listening.
        MethodBeat.o(90482);
        return subscription;
    }
    /**
     * bind a throttled view event and forget it
     *
     * @param view     view, may be null
     * @param callback Action1 that will be called
     */
    public static void bindThrottledClick(final View view, Action1<Void> callback) {
        MethodBeat.i(90483);
        if (view == null) {
            MethodBeat.o(90483);
            return;
        }
        // The subscription is discarded, so the listener lives as long as the view emits; there is
        // no way to cancel it from here.
        RxView.clicks(view).throttleFirst(800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers
                .mainThread()).subscribe(callback, Throwable::printStackTrace);
        MethodBeat.o(90483);
    }

    /**
     * schedule a delayed call in ui thread
     *
     * @param delay    duration to delay
     * @param unit     the time unit of duration
     * @param callback call back
     */
    public static void scheduleDelayed(long delay, TimeUnit unit, Action1<Long> callback) {
        MethodBeat.i(90484);
        // The timer fires once on the main thread; errors are only printed, never passed to the
        // callback.
        Observable.timer(delay, unit).observeOn(AndroidSchedulers
                .mainThread()).subscribe(callback, Throwable::printStackTrace);
        MethodBeat.o(90484);
    }

    /**
     * start a delayed timer, call back in main thread
     *
     * @param delay delay time from now
     * @param unit  time unit of delay
     * @return Observable
     */
    public static Observable<Long> delayedTimer(long delay, TimeUnit unit) {
        MethodBeat.i(90485);
        // A zero or negative delay returns an observable that completes at once without emitting,
        // so subscribers never see a value.
        if (delay <= 0) {
            Observable<Long> empty = Observable.empty();
            MethodBeat.o(90485);
            return empty;
        }
        Observable<Long> timer = Observable.timer(delay, unit)
                .observeOn(AndroidSchedulers.mainThread()); //主线程发
        MethodBeat.o(90485);
        return timer;
    }

    /**
     * count down from start to 0, one value per period
     */
    public static Observable<Integer> countdownFrom(final int start, long initDelay, long period, TimeUnit timeUnit) {
        MethodBeat.i(90486);
        // Negative starts are clamped to 0, so the countdown then emits the single value 0.
        int startTime = start > 0 ? start : 0;
        Observable<Integer> countdown = Observable.interval(initDelay, period, timeUnit)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()) //主线程收
                .map(new Func1<Long, Integer>() {   //将Long类型转换为int类型
                    @Override
                    public Integer call(Long countingNumber) {
                        MethodBeat.i(90480);
                        // The interval counts 0, 1, 2, ..., so with start 3 the values are 3, 2,
                        // 1, 0.
                        Integer remaining = startTime - countingNumber.intValue();
                        MethodBeat.o(90480);
                        return remaining;
                    }
                }).take(startTime + 1);
        MethodBeat.o(90486);
        return countdown;
    }

    /**
     * start a interval timer, will trigger the timer until unsubscribe
     *
     * @param initDelay init delay time from now
     * @param interval  period of the timer
     * @param timeUnit  time unit of delay and period
     * @return Observable to subscribe
     */
    public static Observable<Long> intervalTimer(long initDelay, long interval, TimeUnit timeUnit) {
        MethodBeat.i(90487);
        // This never completes by itself; the subscriber must unsubscribe to stop it.
        Observable<Long> timer = Observable.interval(initDelay, interval, timeUnit);
        MethodBeat.o(90487);
        return timer;
    }

    /** A timer that emits once after delay. */
    public static Observable<Long> delay(long delay, TimeUnit unit) {
        return Observable.timer(delay, unit);
    }

    /** Counts down from seconds to 0, one value per unit, on the main thread. */
    public static Observable<Integer> run(int seconds, TimeUnit unit) {
        return countdownFrom(seconds, 0, 1, unit);
    }

    /** Calls listener for clicks on view, at most one per 800 ms. */
    public static Subscription throttleClick(final View view, final View.OnClickListener listener) {
        return subscribeClick(view, ignored -> listener.onClick(view));
    }
}
