package com.melverel.cloudoffice.UI.Attend.model;

import com.melverel.cloudoffice.UI.Task.Model.TaskListModel;

/**
 * Only carries a TaskListModel set by the caller; it has no parsing of its own.
 */
public class TaskResponse extends BaseResponse {
    private TaskListModel task;

    public TaskListModel getTask() {
        return task;
    }

    public void setTask(TaskListModel task) {
        this.task = task;
    }
}
