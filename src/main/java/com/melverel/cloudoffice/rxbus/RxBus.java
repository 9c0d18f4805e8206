package com.melverel.cloudoffice.rxbus;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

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
    private final Subject<Object, Object> subject;

    /**
     * The constructor is public, so an instance created directly has its own subject. Events
     * posted to it do not reach getDefault().
     */
    public RxBus() {
        subject = new SerializedSubject<>(PublishSubject.create());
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
        subject.onNext(event);
    }

    @SuppressWarnings("unchecked")
    /**
     * 为事件创建观察者
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return subject.ofType(eventType);
    }

}
