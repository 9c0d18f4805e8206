package com.melverel.cloudoffice.UI.Task.event;

import com.melverel.cloudoffice.UI.Task.Model.TaskTypeResponse.TaskType;

/**
 * Carries one task type as an event payload.
 */
public class StatEvent {
    private TaskType item;

    public StatEvent(TaskType item) {
        this.item = item;
    }

    public TaskType getItem() {
        return item;
    }
}
