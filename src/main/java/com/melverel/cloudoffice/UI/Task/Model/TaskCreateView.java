package com.melverel.cloudoffice.UI.Task.Model;

import android.app.Activity;

import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

/**
 * Callback for task creation, plus the Activity the work runs in.
 */
public interface TaskCreateView {

    void onTaskCreated(TaskResult entity);

    Activity getCurrentActivity();
}
