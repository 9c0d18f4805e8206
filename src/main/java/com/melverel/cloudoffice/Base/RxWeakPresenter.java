/*
 * Holds the view through a WeakReference so a pending callback cannot keep a finished screen
 * alive, and works out a Context from the view's kind. attachView stores the reference and the
 * application context; getView, isViewAttached and getContext read through the reference;
 * detachView clears it and then cancels the subscriptions through RxPresenter.
 */
package com.melverel.cloudoffice.Base;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * 弱引用持有界面的 Presenter：界面销毁后回调被丢弃，detachView 时取消订阅
 */
public class RxWeakPresenter<V> extends RxPresenter implements ActionListener<V> {

    private WeakReference<V> viewRef;

    /**
     * Fallback that getContext uses until attachView finds a view context, and again once the view
     * has been collected.
     */
    private Context context = com.melverel.cloudoffice.Application.YYWCloudOfficeApplication.getInstance();

    @Override
    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
        Context viewContext = contextOf(view);
        if (viewContext != null) {
            context = viewContext.getApplicationContext();
        }
    }

    public void setView(V view) {
        attachView(view);
    }

    @Override
    public void detachView(V view) {
        detachView();
    }

    @Override
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        super.detachView();
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    /**
     * 界面还在时返回它，否则返回 null
     */
    public V checkViewAttached() {
        return getView();
    }

    @Override
    public boolean isViewAttached() {
        // This replaces the destroyed-flag check, so a view attached again after detachView counts
        // as attached.
        return getView() != null;
    }

    /**
     * 界面的 Context，界面已释放时用 attachView 时记下的 ApplicationContext（attachView 之前为 Application）
     */
    public Context getContext() {
        Context viewContext = contextOf(getView());
        return viewContext != null ? viewContext : context;
    }

    /**
     * Checked in this order, so a view that is both a Context and a provider gives itself; a
     * Fragment not added to an activity yields null from getActivity, and getContext then falls
     * back to the stored context.
     */
    private static Context contextOf(Object view) {
        if (view instanceof Context) {
            return (Context) view;
        }
        if (view instanceof ContextProvider) {
            return ((ContextProvider) view).getContext();
        }
        if (view instanceof ActivityProvider) {
            return ((ActivityProvider) view).getHostActivity();
        }
        if (view instanceof androidx.fragment.app.Fragment) {
            return ((androidx.fragment.app.Fragment) view).getActivity();
        }
        if (view instanceof android.view.View) {
            return ((android.view.View) view).getContext();
        }
        return null;
    }
}
