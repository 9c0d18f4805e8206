package com.melverel.cloudoffice.UI.Task.event;

import com.melverel.cloudoffice.UI.Task.Model.TaskItem;

/**
 * Pairs a name with a TaskItem, either of which may be null.
 */
public class NamedTaskItem
{
    String name;

    TaskItem task;

    public NamedTaskItem(String name, TaskItem task)
    {
        this.task = task;
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public TaskItem getTask()
    {
        return task;
    }
}
