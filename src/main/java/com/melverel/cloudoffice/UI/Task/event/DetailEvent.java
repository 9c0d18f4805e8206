package com.melverel.cloudoffice.UI.Task.event;

import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;

/**
 * Carries one TaskDetail as an event payload.
 */
public class DetailEvent {
    TaskDetail schedule;


    public DetailEvent(TaskDetail schedule) {
        this.schedule = schedule;
    }

    public TaskDetail getSchedule() {
        return schedule;
    }
}
