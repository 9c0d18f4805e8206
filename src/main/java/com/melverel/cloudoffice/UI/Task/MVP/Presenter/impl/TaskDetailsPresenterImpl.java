package com.melverel.cloudoffice.UI.Task.MVP.Presenter.impl;

import android.text.TextUtils;

import com.melverel.cloudoffice.UI.Task.Controller.TaskController;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;
import com.melverel.cloudoffice.UI.Task.MVP.Presenter.TaskDetailsPresenter;
import com.melverel.cloudoffice.UI.Task.MVP.Presenter.TaskDetailsPresenter.TaskManageData;
import com.melverel.cloudoffice.UI.Task.MVP.View.TaskDetailsView;
import com.melverel.cloudoffice.UI.Task.Model.BaseTaskModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetailsModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskFavorModel;
import com.melverel.cloudoffice.Util.WebUtils;

public class TaskDetailsPresenterImpl implements TaskDetailsPresenter {

    TaskDetailsView view;
    private TaskController controller;

    public TaskDetailsPresenterImpl(TaskDetailsView view) {
        this.view = view;
        controller = new TaskController(view.getDetailsActivity(), requestListener);
    }

    @Override
    public void start() {
        view = null;
    }

    //任务详细信息请求
    @Override
    public void updateTaskMember(String tid, String gid, int isLoad) {
        if (view == null) return;
        controller.requestTaskDetails(tid, gid, isLoad);
    }

    @Override
    public void addTask(final TaskManageData data) {
        if (view == null) return;
        // Check 1 requires a non-empty managerId, so the equals call below cannot receive a null
        // receiver from an empty id.
        if (!checkFields(1, data)) return;
        // If the manager is unchanged, no request is made and the view just finishes the action.
        if (data.managerId.equals(data.oldManagerId)) {
            view.onFinishAction();
        } else {
            String message = WebUtils.linkifyBbCode(data.content);
            controller.updateTaskManager(data.tid, data.gid, data.managerId, message);
        }
    }


    @Override
    public void updateTask(final TaskManageData data) {
        if (view == null || !isValid(data)) return;
        // A type of 1 edits task actions, and every other type edits apply actions.
        if (data.type == 1) {
            controller.editTaskActions(data.tid, data.gid, data.userIds.toString(), data.userNames.toString(), null, null);
        } else {
            controller.editApplyActions(data.tid, data.gid, data.userIds.toString(), data.userNames.toString());
        }
    }

    @Override
    public void deleteTask(final TaskManageData data) {
        if (view == null || !checkFields(2, data)) return;
        // Check 2 passes when either userIds or userNames is non-empty.
        controller.editReport(data.tid, data.gid, null, 0, null, data.userIds.toString(), data.userNames.toString(), null, null, null, null, null);
    }

    @Override
    public void completeTask(final TaskManageData data) {
        if (view == null || !checkFields(1, data)) return;
        String message = WebUtils.linkifyBbCode(data.content);
        controller.finishTask(data.tid, data.gid, message);
    }

    @Override
    public void updateTaskField(String gid, int sub, String rD) {
        if (view == null) return;
        controller.putFavorite(gid, sub, rD);
    }

    @Override
    public void changeTaskStatus(String gid, int sub, int pr) {
        // No view check here, so this request can go out even after start().
        controller.deleteFavorite(gid, sub, pr);
    }


    private boolean isValid(final TaskManageData data) {
        return true;
    }

    // returns false and notifies the view when the fields required by the given check are empty
    private boolean checkFields(int sub, final TaskManageData data) {
        boolean isTip = false;
        switch (sub) {
            case 1:
                if (TextUtils.isEmpty(data.managerId)) {
                    view.showLoading();
                    isTip = true;
                }
                break;
            case 2:
            case 4:
                // Both userIds and userNames must be empty to fail; one non-empty field is enough.
                if (TextUtils.isEmpty(data.userIds.toString()) && TextUtils.isEmpty(data.userNames)) {
                    view.hideLoading();
                    isTip = true;
                }
                break;
        }
        return !isTip;
    }

    TaskRequestListener requestListener = new TaskRequestListener() {

        @Override
        public boolean isCancelled() {
            return view == null || view.getDetailsActivity() == null || view.getDetailsActivity().isFinishing();
        }

        @Override
        public void onTaskDetailsSuccess(TaskDetailsModel model) {
            // Each callback re-checks cancellation because responses can arrive after the view is
            // cleared.
            if (isCancelled()) return;
            // A response without success still reaches the view through showDetailsUpdate rather
            // than being dropped.
            if (model.isSuccess())
                view.showDetails(model);
            else
                view.showDetailsUpdate(model);
        }


        @Override
        public void onTaskSuccess(BaseTaskModel baseTaskModel) {
            if (isCancelled()) return;
            view.showTaskResult(baseTaskModel);
        }

        @Override
        public void onApproveSuccess(BaseTaskModel model) {
            if (isCancelled()) return;
            view.showTaskDetail(model);
        }

        @Override
        public void onStatusChanged(BaseTaskModel model) {
            if (isCancelled()) return;
            view.showTaskDetail(model);
        }

        @Override
        public void onFinishSuccess(BaseTaskModel model) {
            if (isCancelled()) return;
            view.showTaskDetail(model);
        }

        @Override
        public void onFavorSuccess(TaskFavorModel model) {
            if (isCancelled()) return;
            view.showFavorState(model);
        }

        @Override
        public void onError(Exception e) {
            if (isCancelled()) return;
            view.showError(e);
        }
    };
}
