package com.melverel.cloudoffice.UI.Task.api;

import com.melverel.cloudoffice.UI.Task.Model.FileListResponse;
import com.melverel.cloudoffice.UI.Task.Model.IntDataResponse;
import com.melverel.cloudoffice.UI.Task.Model.IntResult;
import com.melverel.cloudoffice.UI.Task.Model.ProjectTreeResponse;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.Model.TaskListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskNoticeListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskPageResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskPost;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskTypeResponse;
import com.melverel.cloudoffice.UI.Task.Model.ToDoCountResponse;

/**
 * Every hook is an empty default, so a subclass overrides only the events it handles.
 */
public class TaskEventAdapter {

    /**
     * Returns false by default, meaning the listener never reports itself cancelled.
     */
    public boolean isCanceled() {
        return false;
    }

    public void onStart(TaskResult event) {
    }

    public void onPause(TaskResult event) {
    }

    public void onSkip(TaskResult event) {
    }

    public void onRetry(TaskResult event) {
    }

    public void onDone(TaskResult event) {
    }

    public void onFail(TaskResult event) {
    }

    public void onMove(TaskResult event) {
    }

    public void onEdit(TaskResult event) {
    }

    public void onShare(TaskResult event) {
    }

    public void onRemove(TaskResult event) {
    }

    public void onToggle(IntDataResponse event) {
    }

    public void onClear(ProjectTreeResponse event) {
    }

    public void onFileList(FileListResponse event) {
    }

    public void onSchedule(ToDoCountResponse event) {
    }

    public void onDetail(TaskDetail event) {
    }

    public void onRefresh(TaskPageResult event) {
    }

    public void onTask(TaskResult event) {
    }

    public void onNote(IntResult event) {
    }

    public void onStats(TaskTypeResponse event) {
    }

    public void onText(TaskPost event) {
    }

    public void onItem(TaskNoticeListModel event) {
    }

    public void onVisibility(TaskListModel event) {
    }

    public void onFailure(Exception ex) {
    }
}
