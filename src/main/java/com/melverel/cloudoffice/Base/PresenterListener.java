package com.melverel.cloudoffice.Base;

import androidx.annotation.NonNull;

import java.util.EventListener;

/**
 * Bridges task results to the presenter's view; override onResult and onEmpty.
 */
public class PresenterListener<E, P extends ViewPresenter, V extends ActivityProvider> implements EventListener {

    private final ViewPresenter presenter;

    public PresenterListener(P presenter) {
        this.presenter = presenter;
    }

    public boolean isPresenterFinished() {
        return presenter.isActivityFinishing();
    }

    public V getAttachedView() {
        return (V) presenter.requireView();
    }

    public void dispatchResult(ResultHolder<E> holder, E result) {
        // Exceptions from onResult are printed and swallowed, so one bad handler does not crash
        // the dispatch. The view passed in may be null despite the annotation.
        try {
            onResult(getAttachedView(), holder, result);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onResult(@NonNull V view, ResultHolder<E> holder, E result) {

    }

    public void onEmpty(ResultHolder<E> holder) {
    }


}
