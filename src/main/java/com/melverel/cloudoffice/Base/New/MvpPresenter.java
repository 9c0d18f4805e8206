/*
 * Presenter base that holds its view weakly, keeps the view's application context from attach
 * time, and collects subscriptions that detachView unsubscribes.
 */
package com.melverel.cloudoffice.Base.New;

import android.content.Context;

import java.lang.ref.WeakReference;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * MVP 的 Presenter 基类：弱引用持有界面，detachView 时取消所有订阅
 */
public class MvpPresenter<V extends MvpView> {

    /**
     * Weak so a presenter outliving its view does not keep the view in memory; getView returns
     * null once it is collected or detached.
     */
    private WeakReference<V> viewRef;

    private Context context;

    protected CompositeSubscription subscriptions = new CompositeSubscription();

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
        if (view != null && view.getContext() != null) {
            context = view.getContext().getApplicationContext();
        }
    }

    public void detachView(V view) {
        // Detaches whatever view is attached, regardless of the argument.
        detachView();
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        // clear unsubscribes the collected subscriptions but leaves the composite usable, so the
        // presenter can be attached and subscribe again.
        subscriptions.clear();
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public boolean isViewAttached() {
        return getView() != null;
    }

    /**
     * 界面的 Context，界面已释放时用 attachView 时记下的 ApplicationContext
     */
    public Context getContext() {
        V view = getView();
        if (view != null && view.getContext() != null) {
            return view.getContext();
        }
        return context;
    }

    public void addSubscription(Subscription subscription) {
        if (subscription != null) {
            subscriptions.add(subscription);
        }
    }
}
