package com.melverel.cloudoffice.UI.Task.Model;

import android.app.Activity;

import com.melverel.cloudoffice.UI.Task.Model.TaskListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

/**
 * Screen for task operations; each archive, restore, complete or delete action gets its own
 * callback.
 */
public interface TaskOperationView {

    void showTask(TaskResult entity);

    void showOperation(TaskListModel list);

    void archiveTask(TaskResult entity);

    void restoreTask(TaskResult entity);

    void completeTask(TaskResult entity);

    void deleteTask(TaskResult entity);

    Activity getOperationActivity();
}
