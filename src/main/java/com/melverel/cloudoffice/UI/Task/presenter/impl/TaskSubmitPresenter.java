package com.melverel.cloudoffice.UI.Task.presenter.impl;

import android.os.Bundle;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.api.TaskApi;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.cloudoffice.UI.Task.presenter.TaskTimeSlotView;
import com.melverel.cloudoffice.UI.Task.Model.TaskReplyView;
import com.melverel.cloudoffice.Util.WebUtils;

public class TaskSubmitPresenter implements TaskTimeSlotView {
    TaskReplyView view;
    TaskApi taskApi;
    TaskEventAdapter listener = new TaskEventAdapter() {

        @Override
        public boolean isCanceled() {
            // Any missing view, finishing host or detached fragment cancels delivery, so the
            // callbacks below may assume a live view.
            return view == null || view.getHostActivity() == null || view.getHostActivity().isFinishing() || view.isDetached();
        }

        @Override
        public void onFailure(Exception e) {
            view.showError(e);
        }

        @Override
        public void onTask(TaskResult result) {
            view.showTask(result);
        }
    };

    public TaskSubmitPresenter(TaskReplyView view) {
        this.view = view;
        taskApi = new TaskApi(view.getHostActivity(), listener);
    }

    @Override
    public void restoreState(Bundle loadedState) {

    }

    @Override
    public void showTimeSlot(TimeSlot slot) {
        if (view == null) {
            return;
        }

        // Stops before reading the reply text, so an invalid draft never reaches the network.
        if (!isValidDraft(slot)) {
            return;
        }

        // Trimmed so leading or trailing whitespace is not sent.
        slot.extra = view.getReplyEditText().getIDandText().trim();

        String submitData = WebUtils.linkifyBbcode(slot.extra);
        taskApi.updateApplyStatus(slot.name, slot.desc, slot.type, slot.code, slot.duration, slot.startTime, slot.endTime,
                submitData);
    }

    /**
     * Types other than 1 and 4 require a code; when it is empty the reply box is cleared and
     * nothing is submitted.
     */
    private boolean isValidDraft(TimeSlot slot) {
        // types 1 and 4 need no code
        if (slot.type != 1 && slot.type != 4) {
            if (TextUtils.isEmpty(slot.code)) {
                view.clearReply();
                return false;
            }
        }
        return true;
    }

    /**
     * Clears pending work and drops both references; later calls to showTimeSlot return early on
     * the null view.
     */
    @Override
    public void onStart() {
        detach();
    }

    public void detach() {
        if (taskApi != null) {
            taskApi.clear();
        }
        taskApi = null;
        view = null;
    }
}
