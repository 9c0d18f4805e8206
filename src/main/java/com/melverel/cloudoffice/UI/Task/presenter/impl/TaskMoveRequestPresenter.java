package com.melverel.cloudoffice.UI.Task.presenter.impl;

import android.app.Activity;

import com.melverel.cloudoffice.UI.Task.Model.TaskPageResult;
import com.melverel.cloudoffice.UI.Task.api.TaskApi;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.cloudoffice.UI.Task.presenter.TaskCreateListener;
import com.melverel.cloudoffice.UI.Task.Model.TaskCommentView;

public class TaskMoveRequestPresenter implements TaskCreateListener {
    TaskCommentView view;
    TaskApi taskApi;
    /**
     * view is read without a null check here, so this presenter must not clear its view while a
     * request can still report.
     */
    TaskEventAdapter listener = new TaskEventAdapter() {
        @Override
        public boolean isCanceled() {
            Activity activity = view.getHostActivity();
            return activity == null || activity.isFinishing() || view.isDetached();
        }

        @Override
        public void onRefresh(TaskPageResult page) {
            view.showComment(page);
        }

        @Override
        public void onFailure(Exception e) {
            view.showError(e);
        }
    };

    public TaskMoveRequestPresenter(TaskCommentView view) {
        this.view = view;
        taskApi = new TaskApi(view.getHostActivity(), listener);
    }

    @Override
    public void onTaskCreated(String gid, String taskId, int type, String limit, int category, boolean canEdit) {
        // Fixed page size of 25 and -1 as the last position argument; search uses the same values.
        taskApi.loadTaskHistory(gid, taskId, type, limit, category, 25, -1, canEdit);
    }
}
