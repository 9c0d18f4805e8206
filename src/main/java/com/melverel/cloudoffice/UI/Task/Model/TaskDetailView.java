package com.melverel.cloudoffice.UI.Task.Model;

import android.app.Activity;

import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

/**
 * Task detail screen, with an empty state apart from the error path.
 */
public interface TaskDetailView {

    void showTask(TaskResult entity);

    void showEmpty();

    void hideLoading();

    void showError(Exception error);

    Activity getHostActivity();

    boolean isDetached();
}
