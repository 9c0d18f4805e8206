package com.melverel.cloudoffice.UI.Task.MVP.Presenter.impl;

import android.app.Activity;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Controller.TaskController;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;
import com.melverel.cloudoffice.UI.Task.MVP.Presenter.TaskFilterPresenter;
import com.melverel.cloudoffice.UI.Task.MVP.View.TaskFilterView;
import com.melverel.cloudoffice.UI.Task.Model.TaskProjectListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskTypeListModel;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.io.IOException;

import org.json.JSONException;

public class TaskFilterPresenterImpl implements TaskFilterPresenter {
    TaskFilterView view;
    TaskController controller;

    public TaskFilterPresenterImpl(TaskFilterView view) {
        this.view = view;
        controller = new TaskController(this.view.getHostActivity(), requestListener);
    }

    @Override
    public void applyKeyword(String keyword) {
        // No view check here; requests may go out whatever state the view is in.
        controller.requestProjectList(keyword);
    }

    TaskRequestListener requestListener = new TaskRequestListener() {
        @Override
        public boolean isCancelled() {
            Activity activity = view.getHostActivity();
            return activity == null || activity.isFinishing() || view.isDetached();
        }

        @Override
        public void onProjectListSuccess(TaskProjectListModel model) {
            // Responses without success are dropped silently, with no toast.
            if (model.isSuccess()) view.showProjects(model);
        }

        @Override
        public void onTypeListSuccess(TaskTypeListModel model) {
            if (model.isSuccess()) view.showTypes(model);
        }

        @Override
        public void onError(Exception e) {
            // Network failures, JSON parse failures and anything else each get their own message.
            if (e instanceof IOException) {
                ToastUtils.show(view.getHostActivity(), R.string.api_http_error);
            } else if (e instanceof JSONException) {
                ToastUtils.show(view.getHostActivity(), R.string.api_server_response_error);
            } else {
                ToastUtils.show(view.getHostActivity(), R.string.api_response_error);
            }
        }
    };
}
