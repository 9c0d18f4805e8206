package com.melverel.cloudoffice.UI.Task.presenter;

public interface TaskCreateListener {

    /**
     * Reports a new task with its id, name, source, folder, repeat setting and folder-open flag.
     */
    void onTaskCreated(String tid, String name, int source, String folderId, int repeat, boolean isFolderOpen);

}
