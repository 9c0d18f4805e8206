package com.melverel.cloudoffice.Base;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the view weakly so a presenter outliving its screen does not leak it.
 */
public abstract class ViewPresenter<V extends ActivityProvider> {

    private WeakReference<V> viewRef;

    public ViewPresenter(V view) {
        attachView(view);
    }

    public void attachView(V view) {
        // A null view leaves any earlier reference in place.
        if (view != null)
            viewRef = new WeakReference<>(view);
    }

    public void detachView(V view) {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public Activity getActivity() {
        V view = getView();
        return view != null ? view.getHostActivity() : null;
    }

    /**
     * A missing view or activity counts as finishing, so callbacks are skipped.
     */
    public boolean isActivityFinishing() {
        Activity activity = getActivity();
        if (activity == null)
            return true;
        return activity.isFinishing();
    }

    protected V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    protected boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    @SuppressWarnings("unchecked")
    protected <UI extends V> UI requireView() {
        if (!isViewAttached())
            return null;
        return (UI) getView();
    }
}
