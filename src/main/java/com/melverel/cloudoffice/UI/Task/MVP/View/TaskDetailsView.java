package com.melverel.cloudoffice.UI.Task.MVP.View;

import android.app.Activity;

import com.melverel.cloudoffice.UI.Task.Model.BaseTaskModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetailsModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskFavorModel;

/**
 * The task detail screen as its presenter sees it: details loaded or updated, favourite state,
 * results of task actions, loading and errors.
 */
public interface TaskDetailsView {
    Activity getDetailsActivity();

    void showLoading();

    void hideLoading();

    void showDetails(TaskDetailsModel model);

    void showDetailsUpdate(TaskDetailsModel model);

    void showFavorState(TaskFavorModel model);

    void showTaskDetail(BaseTaskModel model);

    void showTaskResult(BaseTaskModel model);

    void onFinishAction();

    void showError(Exception e);
}
