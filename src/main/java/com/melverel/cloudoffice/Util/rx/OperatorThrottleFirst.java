package com.melverel.cloudoffice.Util.rx;

import java.util.concurrent.TimeUnit;

import rx.Scheduler;

/**
 * The throttle operator of Util.throttle.OperatorThrottleFirst under the name its importers use here.
 */
public class OperatorThrottleFirst<T> extends com.melverel.cloudoffice.Util.throttle.OperatorThrottleFirst<T> {

    public OperatorThrottleFirst(long timeout, TimeUnit unit, Scheduler scheduler) {
        super(timeout, unit, scheduler);
    }
}
