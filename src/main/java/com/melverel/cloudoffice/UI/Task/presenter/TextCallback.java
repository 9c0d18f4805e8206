package com.melverel.cloudoffice.UI.Task.presenter;

/**
 * Loads what the task publish list shows for a group: its projects or its task types.
 */
public interface TextCallback {
    void loadProjects(String gid);

    void loadTaskTypes(String gid);
}
