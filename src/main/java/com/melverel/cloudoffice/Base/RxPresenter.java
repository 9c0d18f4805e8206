package com.melverel.cloudoffice.Base;

import rx.Scheduler;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 持有 CompositeSubscription 的 Presenter 基类，destroy 时取消所有订阅
 */
public class RxPresenter implements Destroyable {

    protected CompositeSubscription subscriptions = new CompositeSubscription();

    private boolean destroyed;

    public void addSubscription(Subscription subscription) {
        if (subscription == null) {
            return;
        }
        if (subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    public void removeSubscription(Subscription subscription) {
        if (subscription != null) {
            subscriptions.remove(subscription);
        }
    }

    /**
     * 后台请求使用的调度器，测试时子类可以替换
     */
    protected Scheduler ioScheduler() {
        return Schedulers.io();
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
        subscriptions.clear();
    }
}
