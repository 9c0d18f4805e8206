package com.melverel.cloudoffice.UI.Task.event;

import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;

/**
 * Exposes one TaskDetail as a public field.
 */
public class DraftEvent {
    public TaskDetail schedule;

    public DraftEvent(TaskDetail schedule) {
        this.schedule = schedule;
    }
}
