package com.melverel.cloudoffice.UI.Task.event;

import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;

/**
 * selected is public and can change after the event is built.
 */
public class ScheduleEvent {
    TaskDetail schedule;
    public boolean selected = false;

    public ScheduleEvent(TaskDetail schedule, boolean selected) {
        this.schedule = schedule;
        this.selected = selected;
    }

    public TaskDetail getSchedule() {
        return schedule;
    }
}
