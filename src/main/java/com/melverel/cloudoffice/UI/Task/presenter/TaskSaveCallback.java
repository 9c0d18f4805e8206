package com.melverel.cloudoffice.UI.Task.presenter;

import com.melverel.cloudoffice.UI.Task.Model.TaskQuestion;

import java.util.ArrayList;

public interface TaskSaveCallback {

    /**
     * Called once a task is saved, with its gid, tid and question list.
     */
    void onTaskSaved(String gid, String tid, ArrayList<TaskQuestion>  questions);

}
