package com.melverel.cloudoffice.UI.Task.presenter.impl;

import android.os.Bundle;

import com.melverel.cloudoffice.UI.Task.Model.TaskPageResult;
import com.melverel.cloudoffice.UI.Task.api.TaskApi;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.cloudoffice.UI.Task.presenter.UploadView;
import com.melverel.cloudoffice.UI.Task.Model.TaskRemovalView;

public class TaskSearchPresenter implements UploadView {
    TaskRemovalView view;
    TaskApi taskApi;
    TaskEventAdapter listener = new TaskEventAdapter() {
        @Override
        public boolean isCanceled() {
            // Checked again inside each callback, since detach may null the view while a request
            // is in flight.
            return view == null || view.getAttachedActivity() == null || view.getAttachedActivity().isFinishing() || view.isRemoving();
        }

        @Override
        public void onRefresh(TaskPageResult history) {
            if (isCanceled()) {
                return;
            }

            view.showRemoved(history);
        }

        @Override
        public void onFailure(Exception e) {
            if (isCanceled()) {
                return;
            }

            view.showError(e);
        }
    };

    public TaskSearchPresenter(TaskRemovalView view) {
        this.view = view;
        taskApi = new TaskApi(view.getAttachedActivity(), listener);
    }

    @Override
    public void onStart() {
        if (taskApi != null) {
            taskApi.clear();
        }
        taskApi = null;
        view = null;
    }

    @Override
    public void showUploadResult(String gId, String path, int success, int message, boolean count) {
        // Forwards with no title; the arguments map in order onto searchTasks.
        searchTasks(gId, path, success, null, message, count);
    }

    public void searchTasks(String gId, String fullId, int pid, String title, int cid, boolean isQiye) {
        // Returns after detach, when taskApi is also null.
        if (view == null) {
            return;
        }
        taskApi.loadTaskHistory(gId, fullId, pid, title, cid, 25, -1, isQiye);
    }

    @Override
    public void restoreState(Bundle loadedState) {

    }
}
