package com.melverel.cloudoffice.UI.Task.Model;

import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

/**
 * Edit screen; it inherits loading and message handling from TaskBaseView.
 */
public interface TaskEditView extends TaskBaseView {

    void showTask(TaskResult entity);

    void saveTask(TaskResult entity);

    void onTaskSaved(TaskResult entity);

    void onTaskDeleted(TaskResult entity);

    /**
     * Progress is given as count out of max rather than as a percentage.
     */
    void updateProgress(int count, int max);

    /**
     * 开始提交（显示进度）
     */
    void onLoadingStart();
}
