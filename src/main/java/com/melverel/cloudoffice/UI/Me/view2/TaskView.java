package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Task.Model.TaskListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

/**
 * Every single-task action reports back through its own callback carrying a TaskResult.
 */
public interface TaskView extends MvpView {

    void showTaskList(TaskListModel response);

    void showTask(TaskResult response);

    void onTaskCreated(TaskResult response);

    void onTaskUpdated(TaskResult response);

    void onTaskDeleted(TaskResult response);

    void onTaskClosed(TaskResult response);

    void onTaskRestored(TaskResult response);

    void onTaskMoved(TaskResult response);

}
