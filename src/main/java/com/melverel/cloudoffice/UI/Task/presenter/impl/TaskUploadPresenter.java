package com.melverel.cloudoffice.UI.Task.presenter.impl;

import android.app.Activity;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.ProjectTreeResponse;
import com.melverel.cloudoffice.UI.Task.Model.TaskTypeResponse;
import com.melverel.cloudoffice.UI.Task.api.TaskApi;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.cloudoffice.UI.Task.Model.TaskPublishView;
import com.melverel.cloudoffice.UI.Task.presenter.TextCallback;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.io.IOException;

import org.json.JSONException;

/**
 * Loads task statistics and passes them to the publish view.
 */
public class TaskUploadPresenter implements TextCallback {
    /**
     * The adapter reports itself canceled once the host activity finishes or the view detaches.
     */
    TaskEventAdapter callback;
    private TaskPublishView view;
    TaskApi uploader;


    public TaskUploadPresenter(TaskPublishView pageView) {
        view = pageView;
        callback = new TaskEventAdapter() {
            @Override
            public boolean isCanceled() {
                Activity activity = view.getCurrentActivity();
                return (activity == null || activity.isFinishing() || view.isDetached());
            }

            @Override
            public void onClear(ProjectTreeResponse response) {
                view.showPublish(response);
            }

            @Override
            public void onStats(TaskTypeResponse taskStats) {
                view.showPublishResult(taskStats);
            }

            @Override
            public void onFailure(Exception e) {
                // An IOException and a JSONException each show their own toast; other errors show
                // none. Every failure clears the publish view.
                if (e instanceof IOException) {
                    ToastUtils.showResString(view.getCurrentActivity(), R.string.bt_);
                } else if (e instanceof JSONException) {
                    ToastUtils.showResString(view.getCurrentActivity(), R.string.c26);
                }
                view.clearPublish();
            }
        };
        uploader = new TaskApi(view.getCurrentActivity(), callback);
    }

    /**
     * Loads the group's project tree.
     */
    @Override
    public void loadProjects(String gid) {
        uploader.loadTaskStats(gid);
    }

    /**
     * Loads the group's task types.
     */
    @Override
    public void loadTaskTypes(String gid) {
        uploader.loadTaskStatsByType(gid);
    }
}
