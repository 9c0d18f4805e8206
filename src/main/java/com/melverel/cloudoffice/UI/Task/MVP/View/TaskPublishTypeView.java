package com.melverel.cloudoffice.UI.Task.MVP.View;

import android.app.Activity;

import com.melverel.cloudoffice.UI.Task.Model.TaskProjectListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskTypeListModel;

/**
 * The publish-type chooser as its presenter sees it: the task types and projects to pick from.
 */
public interface TaskPublishTypeView {
    Activity getHostActivity();

    boolean isDetached();

    void showLoading();

    void showTypes(TaskTypeListModel model);

    void showProjects(TaskProjectListModel model);
}
