package com.melverel.cloudoffice.UI.Task.Model;

import android.app.Activity;

import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

/**
 * Task view with start, pause and stop callbacks.
 */
public interface TaskProgressView {

    void showTask(TaskResult entity);

    void onTaskStart(TaskResult result);

    void onTaskPause(TaskResult result);

    void onTaskStop(TaskResult result);

    Activity getHostActivity();
}
