package com.melverel.cloudoffice.UI.Task.MVP.Presenter.impl;

import android.text.TextUtils;

import com.melverel.cloudoffice.UI.Task.Controller.TaskController;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;
import com.melverel.cloudoffice.UI.Task.MVP.Presenter.TaskSetFinishTimePresenter;
import com.melverel.cloudoffice.UI.Task.MVP.View.TaskSetFinishTimeFragmentView;
import com.melverel.cloudoffice.UI.Task.Model.BaseTaskModel;
import com.melverel.cloudoffice.Util.TimeUtils;

import java.util.Date;

/**
 * Presenter for setting a task's finish time through updateTaskSchedule.
 */
public class TaskSetFinishTimePresenterImpl implements TaskSetFinishTimePresenter {

    TaskSetFinishTimeFragmentView view;
    TaskController controller;

    TaskRequestListener listener = new TaskRequestListener() {

        @Override
        public boolean isCancelled() {
            // view is checked for null first because detachView clears it.
            return view == null || view.getHostActivity() == null || view.getHostActivity().isFinishing() || view.isDetached();
        }

        @Override
        public void onApproveSuccess(BaseTaskModel baseTaskModel) {
            view.onFinishTimeSet(baseTaskModel);
        }

        @Override
        public void onError(Exception e) {
            view.showFinishTimeError(e);
        }

    };

    public TaskSetFinishTimePresenterImpl(TaskSetFinishTimeFragmentView view) {
        this.view = view;
        controller = new TaskController(view.getHostActivity(), listener);
    }


    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void saveFinishTime(TaskSetFinishTimePresenter.SetTimeData data) {

        if (!validate(data))
            return;

        // finishTime is read as milliseconds since the epoch, the unit Date(long) takes.
        Date date = new Date(data.finishTime);

        controller.updateTaskSchedule(data.gid, data.tid, TimeUtils.formatDate(date), data.type);

    }

    private boolean validate(TaskSetFinishTimePresenter.SetTimeData data) {

        // Missing data, gid or tid: loading is hidden and nothing is sent.
        if (data == null || TextUtils.isEmpty(data.gid) || TextUtils.isEmpty(data.tid)) {
            view.hideLoading();
            return false;
        }

        // A finishTime of 0 counts as unset, so nothing is sent.
        if (data.finishTime == 0L) {

            view.hideLoading();
            return false;
        }


        return true;

    }
}
