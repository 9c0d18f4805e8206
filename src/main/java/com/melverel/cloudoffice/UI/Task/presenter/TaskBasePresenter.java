package com.melverel.cloudoffice.UI.Task.presenter;

import android.app.Activity;

import com.melverel.cloudoffice.UI.Task.Model.TaskBaseView;

/**
 * 基类
 */
public abstract class TaskBasePresenter<T extends TaskBaseView> {
    /**
     * Set to null by detachView. isViewAttached checks for that null and for a finishing activity.
     */
    T view;
    rx.subscriptions.CompositeSubscription disposables = new rx.subscriptions.CompositeSubscription();

    public TaskBasePresenter(T view) {
        this.view = view;
    }

    Activity getActivity() {
        return view.getBaseActivity();
    }

    public boolean isViewAttached() {
        return !(view == null || view.getBaseActivity() == null || view.getBaseActivity().isFinishing());
    }

    public void detachView() {
        view = null;
        // Detaching also cancels everything held in disposables, so no callback reaches the view
        // after detach.
        disposables.unsubscribe();
    }
}
