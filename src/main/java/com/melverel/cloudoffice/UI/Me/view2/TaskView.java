package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Task.Model.TaskListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

/**
 * Recycled tasks: the list, and every single-task action reports back through its own callback
 * carrying a TaskResult.
 */
public interface TaskView extends MvpView {

    void onTaskListLoaded(TaskListModel response);

    void onLoadError(TaskListModel response);

    void onDeleteSuccess(TaskResult response);

    void onDeleteError(TaskResult response);

    void onRestoreSuccess(TaskResult response);

    void onRestoreError(TaskResult response);

    /** Clearing all recycled tasks after the password check succeeded. */
    void onVerifySuccess(TaskResult response);

    void onOperationError(TaskResult response);

}
