package com.melverel.cloudoffice.Util.throttle;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;

/**
 * Lets an item through only when the interval has passed since the last item that went through.
 */
public class OperatorThrottleFirst<T> implements Observable.Operator<T, T> {

    protected final Scheduler scheduler;
    /**
     * lastEmitTime is shared by every subscriber this operator instance wraps, so separate
     * subscriptions throttle each other.
     */
    public long intervalMillis;
    public long lastEmitTime = 0;

    public OperatorThrottleFirst(long timeout, TimeUnit unit, Scheduler scheduler) {
        MethodBeat.i(90501);
        this.intervalMillis = unit.toMillis(timeout);
        this.scheduler = scheduler;
        MethodBeat.o(90501);
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super T> subscriber) {
        MethodBeat.i(90503);
        Subscriber<? super T> result = wrap(subscriber);
        MethodBeat.o(90503);
        return result;
    }

    public Subscriber<? super T> wrap(Subscriber<? super T> subscriber) {
        MethodBeat.i(90502);
        // The wrapped subscriber shares the downstream subscription, so unsubscribing either side
        // stops both.
        Subscriber<T> wrapped = new Subscriber<T>(subscriber) {
            @Override
            public void onStart() {
                MethodBeat.i(90504);
                // Asks upstream for unbounded items; throttling drops items here instead of
                // relying on backpressure.
                request(Long.MAX_VALUE);
                MethodBeat.o(90504);
            }

            @Override
            public void onNext(T t) {
                MethodBeat.i(90505);
                long now = scheduler.now();
                long lastEmit = now - lastEmitTime;
                // Emits when nothing has been emitted yet, when the clock went backwards, or once
                // the interval has elapsed. With a 500 ms interval and a last emit at 1000, an
                // item at 1300 is dropped and one at 1500 goes through.
                if (lastEmitTime == 0 || lastEmit <= 0 || lastEmit >= intervalMillis) {
                    lastEmitTime = now;
                    subscriber.onNext(t);
                }
                MethodBeat.o(90505);
            }

            @Override
            public void onCompleted() {
                MethodBeat.i(90506);
                subscriber.onCompleted();
                MethodBeat.o(90506);
            }

            @Override
            public void onError(Throwable e) {
                MethodBeat.i(90507);
                subscriber.onError(e);
                MethodBeat.o(90507);
            }
        };
        MethodBeat.o(90502);
        return wrapped;
    }
}
