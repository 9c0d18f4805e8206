package com.melverel.cloudoffice.UI.Task.presenter.impl;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.api.TaskApi;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetailView;
import com.melverel.cloudoffice.UI.Task.presenter.TaskParcelView;
import com.melverel.cloudoffice.Util.DateTimeUtil;

import java.util.Date;

/**
 * Sends a task's reminder time and remark through TaskApi; the results come back to the view
 * through ReminderCallback.
 */
public class ReminderPresenter implements TaskParcelView {

    TaskDetailView view;

    TaskApi api;

    public ReminderPresenter(TaskDetailView view) {
        MethodBeat.i(78479);
        this.view = view;
        this.api = new TaskApi(view.getHostActivity(), new ReminderCallback(view));
        MethodBeat.o(78479);
    }

    @Override
    public void onParcelTask(TaskParcelView.TaskParcel taskParcel) {
        MethodBeat.i(78480);
        if (!validate(taskParcel)) {
            MethodBeat.o(78480);
            return;
        }
        // planTime is taken as epoch milliseconds and sent formatted to the minute.
        Date calendar = new Date(taskParcel.planTime);
        api.updateTaskBasic(taskParcel.gid, taskParcel.taskId, DateTimeUtil.formatMinute(calendar), taskParcel.remark);
        MethodBeat.o(78480);
    }

    private boolean validate(TaskParcelView.TaskParcel taskParcel) {
        MethodBeat.i(78481);
        // A missing parcel, gid or taskId shows the empty state and sends no request.
        if (taskParcel == null || TextUtils.isEmpty(taskParcel.gid)
                || TextUtils.isEmpty(taskParcel.taskId)) {
            view.showEmpty();
            MethodBeat.o(78481);
            return false;
        }
        // A planTime of 0 means no reminder is set, so only the loading indicator is hidden.
        if (taskParcel.planTime == 0) {
            view.hideLoading();
            MethodBeat.o(78481);
            return false;
        }
        MethodBeat.o(78481);
        return true;
    }

    @Override
    public void onStart() {
        MethodBeat.i(78482);
        // clear() runs before the references are dropped; once this returns, further onParcelTask
        // calls would fail on the null api.
        if (api != null) api.clear();
        api = null;
        view = null;
        MethodBeat.o(78482);
    }

    @Override
    public void restoreState(Bundle savedState) {
    }

    static class ReminderCallback extends TaskEventAdapter {

        TaskDetailView view;

        public ReminderCallback(TaskDetailView view) {
            this.view = view;
        }

        @Override
        public boolean isCanceled() {
            MethodBeat.i(78653);
            // Responses are ignored once the view is gone, its activity is missing or finishing,
            // or the view is detached.
            if (view == null || view.getHostActivity() == null
                    || view.getHostActivity().isFinishing() || view.isDetached()) {
                MethodBeat.o(78653);
                return true;
            }
            MethodBeat.o(78653);
            return false;
        }

        @Override
        public void onStart(TaskResult result) {
            MethodBeat.i(78654);
            view.showTask(result);
            MethodBeat.o(78654);
        }

        @Override
        public void onFailure(Exception e) {
            MethodBeat.i(78655);
            view.showError(e);
            MethodBeat.o(78655);
        }
    }
}
