package com.melverel.cloudoffice.UI.Task.Model;

import android.app.Activity;

import com.melverel.cloudoffice.UI.Task.Model.ProjectTreeResponse;
import com.melverel.cloudoffice.UI.Task.Model.TaskTypeResponse;

/**
 * Publish view; isDetached guards late results.
 */
public interface TaskPublishView {

    void showPublishResult(TaskTypeResponse model);

    void showPublish(ProjectTreeResponse model);

    void clearPublish();

    boolean isDetached();

    Activity getCurrentActivity();
}
