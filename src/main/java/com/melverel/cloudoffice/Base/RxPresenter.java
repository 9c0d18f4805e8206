/*
 * Gives presenters one CompositeSubscription that destroy clears, plus a transformer that
 * subscribes on the io scheduler and delivers on the main thread. addSubscription, destroy and
 * isViewAttached share the composite and the destroyed flag, and after destroy isViewAttached
 * reports false.
 */
package com.melverel.cloudoffice.Base;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 持有 CompositeSubscription 的 Presenter 基类，destroy 时取消所有订阅
 */
public class RxPresenter implements Destroyable {

    /**
     * addSubscription may replace this object, so subclasses should read the field each time
     * rather than keep their own reference.
     */
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    private boolean destroyed;

    public void addSubscription(Subscription subscription) {
        if (subscription == null) {
            return;
        }
        // An unsubscribed composite would unsubscribe anything added to it at once, so a new one
        // is made first.
        if (subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    /**
     * 后台请求使用的调度器，测试时子类可以替换
     */
    protected Scheduler ioScheduler() {
        return Schedulers.io();
    }

    /**
     * 结果回到主线程
     */
    protected Scheduler mainScheduler() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * 在 ioScheduler 上执行，结果回到 mainScheduler
     */
    protected <T> Observable.Transformer<T, T> ioTransformer() {
        return observable -> observable.subscribeOn(ioScheduler()).observeOn(mainScheduler());
    }

    /**
     * 未 destroy 时视为界面仍在
     */
    public boolean isViewAttached() {
        return !destroyed;
    }

    public boolean hasView() {
        return isViewAttached();
    }

    public void detachView() {
        destroy();
    }

    @Override
    public void destroy() {
        destroyed = true;
        // clear unsubscribes the current subscriptions but leaves the composite usable, so later
        // addSubscription calls still work.
        subscriptions.clear();
    }
}
