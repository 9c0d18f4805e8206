package com.melverel.cloudoffice.UI.Task.MVP.Presenter.impl;

import android.app.Activity;

import com.melverel.cloudoffice.UI.Task.Controller.TaskController;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;
import com.melverel.cloudoffice.UI.Task.MVP.Presenter.TaskPublishTypePresenter;
import com.melverel.cloudoffice.UI.Task.MVP.View.TaskPublishTypeView;
import com.melverel.cloudoffice.UI.Task.Model.TaskProjectListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskTypeListModel;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.io.IOException;

import org.json.JSONException;

/**
 * Presenter for choosing a project or type from the lists the controller loads.
 */
public class TaskPublishTypePresenterImpl implements TaskPublishTypePresenter {

    TaskPublishTypeView view;
    TaskController controller;

    TaskRequestListener listener = new TaskRequestListener() {

        @Override
        public boolean isCancelled() {

            // view is never cleared in this class; only the host activity and detach state are
            // checked.
            Activity activity = view.getHostActivity();
            return activity == null || activity.isFinishing() || view.isDetached();
        }

        @Override
        public void onProjectListSuccess(TaskProjectListModel model) {
            view.showProjects(model);
        }

        @Override
        public void onTypeListSuccess(TaskTypeListModel model) {
            view.showTypes(model);
        }

        @Override
        public void onError(Exception e) {

            // There are three toast messages: one for I/O failures, one for JSON parse failures
            // and one for any other exception.
            if (e instanceof IOException)

                ToastUtils.show(view.getHostActivity(), 2131165697);

            else if (e instanceof JSONException)

                ToastUtils.show(view.getHostActivity(), 2131165746);

            else

                ToastUtils.show(view.getHostActivity(), 2131165826);


            // showLoading is called after every error, whichever toast was shown.
            view.showLoading();
        }

    };

    public TaskPublishTypePresenterImpl(TaskPublishTypeView view) {
        this.view = view;
        controller = new TaskController(this.view.getHostActivity(), listener);
    }

    @Override
    public void selectType(String gid) {
        controller.requestProjectList(gid);
    }

    @Override
    public void selectParentType(String gid) {
        controller.requestTypeList(gid);
    }
}
