package com.melverel.cloudoffice.rxbus;

import rx.Observable;
import rx.g.b_2;
import rx.g.d_2;
import rx.g.e_2;

/**
 * RxBus
 *
 */
public class RxBus {
    /**
     * volatile is required so the double-checked locking in getDefault publishes a fully built
     * instance to other threads.
     */
    private static volatile RxBus sInstance;
    private final e_2<Object, Object> subject;

    /**
     * The constructor is public, so an instance created directly has its own subject. Events
     * posted to it do not reach getDefault().
     */
    public RxBus() {
        subject = new d_2<>(b_2.k());
    }

    public static RxBus getDefault() {
        if (sInstance == null) {
            synchronized (RxBus.class) {
                if (sInstance == null) {
                    sInstance = new RxBus();
                }
            }
        }
        return sInstance;
    }

    /**
     * Every subscriber of this subject receives the event. toObservable narrows the stream by
     * type.
     */
    public void post(Object event) {
        subject.a(event);
    }

    @SuppressWarnings("unchecked")
    /**
     * 为事件创建观察者
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return subject.b(eventType);
    }

}
