package com.melverel.cloudoffice.UI.Task.event;

import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;

/**
 * Wraps one TaskDetail for posting.
 */
public class ScheduleItemHolder
{
    private TaskDetail schedule;

    public ScheduleItemHolder(TaskDetail schedule)
    {
        this.schedule = schedule;
    }

    public TaskDetail getSchedule()
    {
        return schedule;
    }
}
