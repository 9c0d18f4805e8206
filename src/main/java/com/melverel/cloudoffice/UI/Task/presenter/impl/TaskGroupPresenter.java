package com.melverel.cloudoffice.UI.Task.presenter.impl;

import com.melverel.cloudoffice.UI.Task.Model.TaskQuestion;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.api.TaskApi;
import com.melverel.cloudoffice.UI.Task.presenter.TaskSaveCallback;
import com.melverel.cloudoffice.UI.Task.Model.TaskCreateView;

import java.util.ArrayList;

public class TaskGroupPresenter implements TaskSaveCallback {
    TaskCreateView view;
    TaskApi taskApi;

    public TaskGroupPresenter(TaskCreateView view) {
        this.view = view;
        // No event listener is passed; results come back only through the callback given to
        // submitAnswers.
        taskApi = new TaskApi(view.getCurrentActivity(), null);
    }

    @Override
    public void onTaskSaved(String gId, String folderId, ArrayList<TaskQuestion> fileId) {
        taskApi.submitAnswers(gId, folderId, fileId, this::onGroupLoaded);
    }

    /**
     * Drops the result when the host activity is finishing, so no UI is updated after close.
     */
    private void onGroupLoaded(TaskResult taskResult) {
        if (view == null || view.getCurrentActivity().isFinishing()) {
            return;
        }
        view.onTaskCreated(taskResult);
    }
}
