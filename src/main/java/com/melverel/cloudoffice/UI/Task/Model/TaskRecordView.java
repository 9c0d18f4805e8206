package com.melverel.cloudoffice.UI.Task.Model;

import com.melverel.cloudoffice.UI.Task.Model.ProjectTreeResponse;
import com.melverel.cloudoffice.UI.Task.Model.TaskTypeResponse;

/**
 * Record view; it gets its host Activity from TaskActivityView.
 */
public interface TaskRecordView extends TaskActivityView {
    void showRecord(ProjectTreeResponse model);

    void showRecordDetail(TaskTypeResponse model);

    boolean isDetached();
}
