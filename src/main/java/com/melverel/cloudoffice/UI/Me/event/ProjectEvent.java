package com.melverel.cloudoffice.UI.Me.event;

import com.melverel.cloudoffice.UI.Task.Model.ProjectModel;

/**
 * Outcome of a project add, update or delete request; action is "add", "update" or "delete" and
 * project the project it concerns (null when an add failed).
 */
public class ProjectEvent {
    private final boolean success;
    private final String message;
    private final String action;
    private final ProjectModel project;

    public ProjectEvent(boolean success, String message, String action, ProjectModel project) {
        this.success = success;
        this.message = message;
        this.action = action;
        this.project = project;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
