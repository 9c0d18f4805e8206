package com.melverel.cloudoffice.UI.Task.event;

import com.melverel.cloudoffice.UI.Task.Model.TaskItem;

/**
 * Wraps one TaskItem for posting.
 */
public class TaskHolder
{
    TaskItem task;

    public TaskHolder(TaskItem task)
    {
        this.task = task;
    }

    public TaskItem getTask()
    {
        return task;
    }
}
