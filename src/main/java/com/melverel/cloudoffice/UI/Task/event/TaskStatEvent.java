package com.melverel.cloudoffice.UI.Task.event;

import com.melverel.cloudoffice.UI.Task.Model.TaskPost;

/**
 * No code here sets these fields, so they keep 0 and null.
 */
public class TaskStatEvent {
    int total;
    TaskPost data;

    public int getTotal() {
        return total;
    }

    public TaskPost getData() {
        return data;
    }
}
