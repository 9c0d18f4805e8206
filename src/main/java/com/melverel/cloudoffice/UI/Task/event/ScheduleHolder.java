package com.melverel.cloudoffice.UI.Task.event;

import com.melverel.cloudoffice.UI.Task.Model.ProjectModel;

/**
 * Wraps one ProjectModel so it can travel as an event payload.
 */
public class ScheduleHolder
{
    ProjectModel schedule;

    public ScheduleHolder(ProjectModel schedule)
    {
        this.schedule = schedule;
    }

    public ProjectModel getSchedule()
    {
        return schedule;
    }
}
