package com.melverel.cloudoffice.UI.Task.event;

import com.melverel.cloudoffice.UI.Task.Model.TaskTypeResponse.TaskType;

/**
 * Holds one task type, just as StatEvent does.
 */
public class StatHolder {
    TaskType item;

    public StatHolder(TaskType item) {
        this.item = item;
    }

    public TaskType getItem() {
        return item;
    }
}
