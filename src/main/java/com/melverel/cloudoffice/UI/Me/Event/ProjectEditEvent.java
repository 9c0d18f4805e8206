package com.melverel.cloudoffice.UI.Me.Event;

import com.melverel.cloudoffice.UI.Task.Model.TaskProjectModel;

/**
 * Outcome of a project add, update or delete business call; action is "add", "update" or
 * "delete" and project the project it concerns (null when an add failed).
 */
public class ProjectEditEvent {
    private final boolean success;
    private final String message;
    private final String action;
    private final TaskProjectModel project;

    public ProjectEditEvent(boolean success, String message, String action, TaskProjectModel project) {
        this.success = success;
        this.message = message;
        this.action = action;
        this.project = project;
    }

    public boolean isSuccess() {
        return success;
    }
}
