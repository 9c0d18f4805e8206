package com.melverel.cloudoffice.UI.Task.Controller;

import com.melverel.cloudoffice.UI.Task.Model.BaseTaskModel;
import com.melverel.cloudoffice.UI.Task.Model.FavorTaskCountModel;
import com.melverel.cloudoffice.UI.Task.Model.ReplyListModel;
import com.melverel.cloudoffice.UI.Task.Model.ReplyModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskCountsModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetailsModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskFavorModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskNoticeListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskProjectListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskTypeListModel;

/**
 * A base class with empty defaults; callers override only the callbacks they need.
 */
public class TaskRequestListener
{
  /**
   * Always false here; subclasses can override it to report cancellation.
   */
  public boolean isCancelled()
  {
    return false;
  }

  public void onTaskSuccess(BaseTaskModel taskModel) {
  }

  public void onTaskListSuccess(TaskListModel taskListModel) {
  }

  public void onTaskDetailsSuccess(TaskDetailsModel taskDetailsModel) {
  }

  public void onReplyListSuccess(ReplyListModel replyListModel) {
  }

  public void onNoticeListSuccess(TaskNoticeListModel taskNoticeListModel) {
  }

  /**
   * Does nothing by default, so errors are dropped unless a subclass overrides this.
   */
  public void onError(Exception e) {
  }

  public void onReplySuccess(ReplyModel sucModel) {
  }

  public void onFinishSuccess(BaseTaskModel baseTaskModel) {
  }

  public void onApproveSuccess(BaseTaskModel baseApproveModel) {
  }

  public void onReplyPosted(BaseTaskModel taskReplyModel) {
  }

  public void onReportPosted(BaseTaskModel taskReportModel) {
  }

  public void onActionSuccess(BaseTaskModel actionModel) {
  }

  public void onProjectListSuccess(TaskProjectListModel taskProjectListModel) {
  }

  public void onTypeListSuccess(TaskTypeListModel taskTypeListModel) {
  }

  public void onFavorActionSuccess(BaseTaskModel taskSucModel) {
  }

  public void onFavorSuccess(TaskFavorModel taskFavorModel) {
  }

  public void onTaskCountsSuccess(TaskCountsModel taskCountsModel) {
  }

  public void onStatusChanged(BaseTaskModel model) {
  }

  public void onFavorCountSuccess(FavorTaskCountModel favorTaskCountModel) {
  }
}
