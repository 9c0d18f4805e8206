package com.melverel.cloudoffice.UI.Task.Model;

import com.melverel.cloudoffice.UI.Task.Model.TaskListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

/**
 * Subtask screen; a single subtask and a whole list have separate callbacks.
 */
public interface TaskSubtaskView extends TaskLoadView {

    void showSubtask(TaskResult entity);

    void showSubtasks(TaskListModel list);
}
