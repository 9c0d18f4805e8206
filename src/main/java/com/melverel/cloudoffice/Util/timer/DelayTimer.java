package com.melverel.cloudoffice.Util.timer;

import com.melverel.cloudoffice.Util.rxutil.RxUtils;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Runs a callback once on the main thread after a delay.
 */
public class DelayTimer {

    public static void schedule(long delay, TimeUnit unit, Action1<Long> callback) {
        RxUtils.scheduleDelayed(delay, unit, callback);
    }
}
