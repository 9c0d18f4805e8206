package com.melverel.cloudoffice.Util.throttle;

import java.util.concurrent.TimeUnit;

import rx.Scheduler;

/**
 * Click-stream throttle: the first click goes through, later clicks within the interval are
 * dropped (OperatorThrottleFirst under the name the screens use).
 */
public class ClickThrottleOperator<T> extends OperatorThrottleFirst<T> {

    public ClickThrottleOperator(long timeout, TimeUnit unit, Scheduler scheduler) {
        super(timeout, unit, scheduler);
    }
}
