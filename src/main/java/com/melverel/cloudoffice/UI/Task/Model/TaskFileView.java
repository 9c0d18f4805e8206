package com.melverel.cloudoffice.UI.Task.Model;

import android.app.Activity;

import com.melverel.cloudoffice.UI.Task.Model.TaskListModel;

/**
 * File list screen for task files.
 */
public interface TaskFileView {

    void showFile(TaskListModel list);

    void showError(Exception error);

    Activity getHostActivity();
}
