package com.melverel.cloudoffice.UI.Task.event;

import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;

/**
 * Carries one TaskDetail, possibly null.
 */
public class ScheduleEvent2
{
    public TaskDetail schedule;

    public ScheduleEvent2(TaskDetail schedule)
    {
        this.schedule = schedule;
    }
}
