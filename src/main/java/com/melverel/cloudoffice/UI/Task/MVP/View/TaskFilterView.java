package com.melverel.cloudoffice.UI.Task.MVP.View;

import android.app.Activity;

import com.melverel.cloudoffice.UI.Task.Model.TaskProjectListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskTypeListModel;

/**
 * The task filter as its presenter sees it: the projects and task types to filter by.
 */
public interface TaskFilterView {
    Activity getHostActivity();

    boolean isDetached();

    void showProjects(TaskProjectListModel model);

    void showTypes(TaskTypeListModel model);
}
