package com.melverel.cloudoffice.UI.Task.presenter.impl;

import android.app.Activity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.ProjectTreeResponse;
import com.melverel.cloudoffice.UI.Task.Model.TaskTypeResponse;
import com.melverel.cloudoffice.UI.Task.api.TaskApi;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.cloudoffice.UI.Task.Model.TaskRecordView;
import com.melverel.cloudoffice.UI.Task.presenter.StringCallback;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.io.IOException;

import org.json.JSONException;

/**
 * Presenter that loads task stats for a selected name and shows the record results while the host
 * activity is alive.
 */
public class TaskListPresenter2 implements StringCallback {
    TaskApi loader;
    TaskRecordView view;

    public TaskListPresenter2(TaskRecordView view) {
        MethodBeat.i(78743);
        this.view = view;
        loader = new TaskApi(view.getHostActivity(), new TaskListCallback(view));
        MethodBeat.o(78743);
    }

    @Override
    public void onNameSelected(String result) {
        MethodBeat.i(78744);
        loader.loadTaskStats(result);
        MethodBeat.o(78744);
    }

    /**
     * Static so the callback holds only the view and not the presenter.
     */
    static class TaskListCallback extends TaskEventAdapter {
        TaskRecordView view;

        public TaskListCallback(TaskRecordView view) {
            this.view = view;
        }

        @Override
        public boolean isCanceled() {
            MethodBeat.i(78690);
            Activity activity = view.getHostActivity();
            // Replies count as canceled once the activity is gone, finishing, or the view is
            // detached, so no callback touches a dead UI.
            if (activity == null || activity.isFinishing() || view.isDetached()) {
                MethodBeat.o(78690);
                return true;
            }
            MethodBeat.o(78690);
            return false;
        }

        @Override
        public void onClear(ProjectTreeResponse result) {
            MethodBeat.i(78691);
            if (isCanceled()) {
                MethodBeat.o(78691);
                return;
            }
            // Replies whose state is false are dropped without any message.
            if (result.state) {
                view.showRecord(result);
            }
            MethodBeat.o(78691);
        }

        @Override
        public void onStats(TaskTypeResponse result) {
            MethodBeat.i(78692);
            if (isCanceled()) {
                MethodBeat.o(78692);
                return;
            }
            if (result.state) {
                view.showRecordDetail(result);
            }
            MethodBeat.o(78692);
        }

        @Override
        public void onFailure(Exception e) {
            MethodBeat.i(78693);
            if (isCanceled()) {
                MethodBeat.o(78693);
                return;
            }

            // Only network and JSON failures show a toast; any other exception is ignored.
            if (e instanceof IOException) {
                ToastUtils.showResString(view.getHostActivity(), R.string.bt_, new Object[0]);
            } else if (e instanceof JSONException) {
                ToastUtils.showResString(view.getHostActivity(), R.string.c26, new Object[0]);
            }
            MethodBeat.o(78693);
        }
    }
}
