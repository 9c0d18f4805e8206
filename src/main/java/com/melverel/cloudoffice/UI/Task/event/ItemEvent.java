package com.melverel.cloudoffice.UI.Task.event;

import com.melverel.cloudoffice.UI.Task.Model.TaskFilterModel;

/**
 * The field is named tag and the argument tab; they hold the same value.
 */
public class ItemEvent {
    private TaskFilterModel tag;

    public ItemEvent(TaskFilterModel tab) {
        this.tag = tab;
    }

    public TaskFilterModel getTag() {
        return tag;
    }
}
