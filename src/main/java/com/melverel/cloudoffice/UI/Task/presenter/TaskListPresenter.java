package com.melverel.cloudoffice.UI.Task.presenter;

import android.os.Bundle;

import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.request2.TaskRequests;
import com.melverel.cloudoffice.UI.Task.Model.TaskProgressView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Plain presenter with its own CompositeSubscription. onStart tears it down, so a later load will
 * throw NullPointerException because subscriptions and view are null.
 */
public class TaskListPresenter implements TaskViewCallback {
    TaskProgressView view;
    CompositeSubscription subscriptions;

    public TaskListPresenter(TaskProgressView view) {
        this.view = view;
        subscriptions = new CompositeSubscription();
    }

    public void loadTasks(String owner, String type, int uid) {
        // An error from the request is ignored here.
        Subscription subscription = TaskRequests.fetchScheduleMembers(view.getHostActivity(), owner, type, uid).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onTasksLoaded, throwable -> { });
        subscriptions.add(subscription);
    }

    private void onTasksLoaded(TaskResult taskResult) {
        // Drops results once the view is cleared or its activity is finishing.
        if (view == null || view.getHostActivity().isFinishing()) {
            return;
        }
        if (taskResult.state) {
            view.onTaskStart(taskResult);
        } else {
            view.showTask(taskResult);
        }
    }

    public void refreshTasks(String owner, String type, int uid) {
        Subscription subscription = TaskRequests.fetchSchedule(view.getHostActivity(), owner,type,uid).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onTasksRefreshed, throwable -> { });
        subscriptions.add(subscription);
    }

    private void onTasksRefreshed(TaskResult taskResult) {
        if (view == null || view.getHostActivity().isFinishing()) {
            return;
        }
        if (taskResult.state) {
            view.onTaskStop(taskResult);
        } else {
            view.onTaskPause(taskResult);
        }
    }

    @Override
    public void onStart() {
        // Clears the view and unsubscribes all pending requests. After this, the presenter cannot
        // be used again.
        view = null;
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        subscriptions = null;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {

    }
}
