package com.melverel.cloudoffice.UI.Task.Controller;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.UI.Task.Business.DelTaskFavoriteBusiness;
import com.melverel.cloudoffice.UI.Task.Business.EditApplyBusiness;
import com.melverel.cloudoffice.UI.Task.Business.EditReportBusiness;
import com.melverel.cloudoffice.UI.Task.Business.EditTaskActionsBusiness;
import com.melverel.cloudoffice.UI.Task.Business.EditTaskBusiness;
import com.melverel.cloudoffice.UI.Task.Business.PutApplyBusiness;
import com.melverel.cloudoffice.UI.Task.Business.PutApplyReplyBusiness;
import com.melverel.cloudoffice.UI.Task.Business.PutApproveFinishBusiness;
import com.melverel.cloudoffice.UI.Task.Business.PutReportBusiness;
import com.melverel.cloudoffice.UI.Task.Business.PutReportReplyBusiness;
import com.melverel.cloudoffice.UI.Task.Business.PutTaskBusiness;
import com.melverel.cloudoffice.UI.Task.Business.PutTaskFavoriteBusiness;
import com.melverel.cloudoffice.UI.Task.Business.PutTaskFinishedBusiness;
import com.melverel.cloudoffice.UI.Task.Business.PutTaskReplyBusiness;
import com.melverel.cloudoffice.UI.Task.Business.RequestFavorTaskCountBusiness;
import com.melverel.cloudoffice.UI.Task.Business.RequestTaskCountsBusiness;
import com.melverel.cloudoffice.UI.Task.Business.RequestTaskDetailsBusiness;
import com.melverel.cloudoffice.UI.Task.Business.RequestTaskListBusiness;
import com.melverel.cloudoffice.UI.Task.Business.RequestTaskNoticeListBusiness;
import com.melverel.cloudoffice.UI.Task.Business.RequestTaskProjectListBusiness;
import com.melverel.cloudoffice.UI.Task.Business.RequestTaskReplyListBusiness;
import com.melverel.cloudoffice.UI.Task.Business.RequestTypeListBusiness;
import com.melverel.cloudoffice.UI.Task.Business.TaskReplyBaseBusiness;

/**
 * Builds the request parameters for each task, report and apply call and sends them
 * asynchronously; every result goes to the one listener given here.
 */
public class TaskController
{
  private Context context;
  private TaskRequestListener requestListener;

  public TaskController(Context context, TaskRequestListener requestListener)
  {
    this.context = context;
    this.requestListener = requestListener;
  }

  public void requestNoticeList(String gid, int lastTime, String tGid, int limit) {
    RequestParams params = new RequestParams();
    params.put("gid", gid);
    params.put("start", String.valueOf(lastTime));
    // The page size is fixed at 25. The limit argument is sent as "unread", not as the page size.
    params.put("limit", 25);
    if (!TextUtils.isEmpty(tGid)) {
      params.put("t_gid", tGid);
    }
    params.put("unread", limit);
    RequestTaskNoticeListBusiness req = new RequestTaskNoticeListBusiness(params, this.context, this.requestListener);
    req.execute(BaseBusiness.HttpRequestType.Get);
  }

  public void requestTaskList(String gid, int lastTime, String projectId, int order, int... status) {
    RequestParams params = new RequestParams();
    params.put("gid", gid);
    // A negative start time is sent as 0.
    params.put("start", String.valueOf(lastTime < 0 ? 0 : lastTime));
    // The project id is always sent, as an empty string when there is none.
    params.put("project_id", TextUtils.isEmpty(projectId) ? "" : projectId);
    if (order > 0) {
      params.put("role", String.valueOf(order));
    }
    // The statuses are joined with commas, e.g. (1, 3) gives "1,3". A varargs call with no values
    // sends an empty type.
    if (status != null) {
      StringBuilder builder = new StringBuilder();
      for (int i = 0; i < status.length; i++) {
        builder.append(status[i]);
        if (i != status.length - 1) {
          builder.append(",");
        }
      }
      params.put("type", builder.toString());
    }
    RequestTaskListBusiness req = new RequestTaskListBusiness(params, this.context, this.requestListener);
    req.execute(BaseBusiness.HttpRequestType.Get);
  }

  public void requestTaskDetails(String gid, String schId, int schType) {
    RequestParams params = new RequestParams();
    params.put("gid", gid);
    params.put("sch_id", schId);
    params.put("sch_type", String.valueOf(schType));
    RequestTaskDetailsBusiness req = new RequestTaskDetailsBusiness(params, this.context, this.requestListener);
    req.execute(BaseBusiness.HttpRequestType.Get);
  }

  public void requestTaskCounts(String gid) {
    RequestParams params = new RequestParams();
    params.put("gid", gid);
    RequestTaskCountsBusiness req = new RequestTaskCountsBusiness(params, this.context, this.requestListener);
    req.execute(BaseBusiness.HttpRequestType.Get);
  }

  public void requestReplyList(String gid, String taskId, int schType, String pid, int lastTime, int limit, int offset, boolean isAec)
  {
    RequestParams params = new RequestParams();
    params.put("gid", gid);
    if (!TextUtils.isEmpty(pid)) {
      params.put("pid", pid);
    }

    // schType decides which id key carries taskId: 1 is a task, 2 and 4 are reports, 3 is an
    // apply. Any other value sends no id at all.
    switch (schType) {
    case 1:
      params.put("task_id", taskId);
      break;
    case 2:
    case 4:
      params.put("report_id", taskId);
      break;
    case 3:
      params.put("apply_id", taskId);
    }

    params.put("sch_type", String.valueOf(schType));
    if (lastTime >= 0) {
      params.put("start", String.valueOf(lastTime));
    }
    params.put("page_size", String.valueOf(limit));
    if (offset >= 0) {
      params.put("page_no", String.valueOf(offset));
    }
    // Ascending order sends reverse=0 and descending sends reverse=1.
    if (isAec)
      params.put("reverse", "0");
    else {
      params.put("reverse", "1");
    }

    RequestTaskReplyListBusiness req = new RequestTaskReplyListBusiness(params, this.context, this.requestListener);
    req.execute(BaseBusiness.HttpRequestType.Get);
  }

  public void postReply(String gid, String taskId, int schType, String pid, String replyPid, String content, String sha1) {
    RequestParams params = new RequestParams();
    params.put("gid", gid);
    if (!TextUtils.isEmpty(content)) {
      params.put("content", content);
    }
    params.put("sha1", sha1);

    if (!TextUtils.isEmpty(pid)) {
      params.put("pid", pid);
    }
    if (!TextUtils.isEmpty(replyPid)) {
      params.put("reply_pid", replyPid);
    }
    TaskReplyBaseBusiness req = null;
    // An unknown schType leaves req null, so nothing is sent.
    switch (schType) {
    case 1:
      params.put("task_id", taskId);
      req = new PutTaskReplyBusiness(params, this.context, this.requestListener);
      break;
    case 2:
    case 4:
      params.put("report_id", taskId);
      req = new PutReportReplyBusiness(params, this.context, this.requestListener);
      break;
    case 3:
      params.put("apply_id", taskId);
      req = new PutApplyReplyBusiness(params, this.context, this.requestListener);
    }

    if (req != null)
      req.execute(BaseBusiness.HttpRequestType.Post);
  }

  public void editTask(String gid, String taskId, String content, String projectId, String managerId, String remark, String participants, String departmentId, String followUids, String followCates, String attaches, String planDate) {
    RequestParams params = new RequestParams();
    params.put("gid", gid);
    params.put("task_id", taskId);
    if (!TextUtils.isEmpty(content)) {
      params.put("form[content]", content);
    }
    if (!TextUtils.isEmpty(projectId)) {
      params.put("form[project_id]", projectId);
    }
    if (!TextUtils.isEmpty(managerId)) {
      params.put("form[manage_uid]", managerId);
    }
    // For remark, participants and departments only null means leave unchanged; an empty string is
    // sent as-is. The other fields are skipped when empty.
    if (remark != null) {
      params.put("form[remark]", remark);
    }
    if (participants != null) {
      params.put("form[action_uids]", participants);
    }
    if (departmentId != null) {
      params.put("form[action_cates]", departmentId);
    }
    if (!TextUtils.isEmpty(followUids)) {
      params.put("form[follow_uids]", followUids);
    }
    if (!TextUtils.isEmpty(followCates)) {
      params.put("form[follow_cates]", followCates);
    }
    if (!TextUtils.isEmpty(attaches)) {
      params.put("form[pickcodes]", attaches);
    }

    if (!TextUtils.isEmpty(planDate)) {
      params.put("form[planned_time]", planDate);
    }
    EditTaskBusiness req = new EditTaskBusiness(params, this.context, this.requestListener);
    req.execute(BaseBusiness.HttpRequestType.Post);
  }

  public void editTaskActions(String gid, String taskId, String participants, String departmentId, String followUids, String followCates) {
    RequestParams params = new RequestParams();
    params.put("gid", gid);
    params.put("task_id", taskId);
    if (participants != null) {
      params.put("form[action_uids]", participants);
    }
    if (departmentId != null) {
      params.put("form[action_cates]", departmentId);
    }
    if (!TextUtils.isEmpty(followUids)) {
      params.put("form[follow_uids]", followUids);
    }
    if (!TextUtils.isEmpty(followCates)) {
      params.put("form[follow_cates]", followCates);
    }
    EditTaskActionsBusiness req = new EditTaskActionsBusiness(params, this.context, this.requestListener);
    req.execute(BaseBusiness.HttpRequestType.Post);
  }

  public void updateTaskManager(String gid, String taskId, String managerId, String remark) {
    // Only the manager and remark are sent; every other form field passes null and is left out.
    editTask(gid, taskId, null, null, managerId, remark, null, null, null, null, null, null);
  }

  public void updateTaskSchedule(String gid, String taskId, String schedule, String remark) {
    // The schedule is sent as the planned time field.
    editTask(gid, taskId, null, null, null, remark, null, null, null, null, null, schedule);
  }

  public void editApplyActions(String gid, String applyId, String participants, String departmentId)
  {
    RequestParams params = new RequestParams();
    params.put("gid", gid);
    params.put("apply_id", applyId);
    if (participants != null) {
      params.put("form[action_uids]", participants);
    }
    if (departmentId != null) {
      params.put("form[action_cates]", departmentId);
    }

    EditApplyBusiness req = new EditApplyBusiness(params, this.context, this.requestListener);
    req.execute(BaseBusiness.HttpRequestType.Post);
  }

  public void editReport(String gid, String reportId, String content, int reportType, String managerId, String participants, String departmentId, String followUids, String followCates, String pickcodes, String startDate, String endDate) {
    RequestParams params = new RequestParams();
    params.put("gid", gid);
    params.put("report_id", reportId);
    if (!TextUtils.isEmpty(content)) {
      params.put("form[content]", content);
    }
    // A report type of 0 or less is left out.
    if (reportType > 0) {
      params.put("form[report_type]", String.valueOf(reportType));
    }
    if (!TextUtils.isEmpty(managerId)) {
      params.put("form[manage_uid]", managerId);
    }
    if (participants != null) {
      params.put("form[action_uids]", participants);
    }
    if (departmentId != null) {
      params.put("form[action_cates]", departmentId);
    }
    if (!TextUtils.isEmpty(followUids)) {
      params.put("form[follow_uids]", followUids);
    }
    if (!TextUtils.isEmpty(followCates)) {
      params.put("form[follow_cates]", followCates);
    }
    if (!TextUtils.isEmpty(pickcodes)) {
      params.put("form[pickcodes]", pickcodes);
    }
    if (!TextUtils.isEmpty(startDate)) {
      params.put("form[report_from]", startDate);
    }
    if (!TextUtils.isEmpty(endDate)) {
      params.put("form[report_to]", endDate);
    }

    EditReportBusiness req = new EditReportBusiness(params, this.context, this.requestListener);
    req.execute(BaseBusiness.HttpRequestType.Post);
  }

  public void finishTask(String gid, String taskId, String remark) {
    RequestParams params = new RequestParams();
    params.put("gid", gid);
    params.put("task_id", taskId);
    // The remark is always added, even when null or empty.
    params.put("remark", remark);

    PutTaskFinishedBusiness req = new PutTaskFinishedBusiness(params, this.context, this.requestListener);
    req.execute(BaseBusiness.HttpRequestType.Post);
  }

  public void putTask(String gid, String projectId, String content, String planDate, String managerId, String participants, String departmentId, String followUids, String followCates, int level, String pickcodes, String sha1)
  {
    RequestParams params = new RequestParams();
    params.put("gid", gid);
    if (!TextUtils.isEmpty(projectId)) {
      params.put("form[project_id]", projectId);
    }
    if (!TextUtils.isEmpty(content)) {
      params.put("form[content]", content);
    }
    if (!TextUtils.isEmpty(planDate)) {
      params.put("form[planned_time]", planDate);
    }
    if (!TextUtils.isEmpty(managerId)) {
      params.put("form[manage_uid]", managerId);
    }
    // Unlike the edit calls, creating a task skips participants and departments when they are
    // empty.
    if (!TextUtils.isEmpty(participants)) {
      params.put("form[action_uids]", participants);
    }
    if (!TextUtils.isEmpty(departmentId)) {
      params.put("form[action_cates]", departmentId);
    }
    if (!TextUtils.isEmpty(followUids)) {
      params.put("form[follow_uids]", followUids);
    }
    if (!TextUtils.isEmpty(followCates)) {
      params.put("form[follow_cates]", followCates);
    }

    if (!TextUtils.isEmpty(pickcodes)) {
      params.put("form[pickcodes]", pickcodes);
    }

    // Level is always sent, including 0.
    params.put("form[level]", level);
    if (!TextUtils.isEmpty(sha1)) {
      params.put("form[sha1]", sha1);
    }

    PutTaskBusiness req = new PutTaskBusiness(params, this.context, this.requestListener);
    req.execute(BaseBusiness.HttpRequestType.Post);
  }

  public void finishApproval(String gid, String applyId, int status, String managerId, long leaveTime, long startDate, long endDate, String remark) {
    RequestParams params = new RequestParams();
    params.put("gid", gid);
    params.put("apply_id", applyId);
    params.put("status", String.valueOf(status));
    if (!TextUtils.isEmpty(managerId)) {
      params.put("manage_uid", managerId);
    }
    // Zero or negative values for the times and dates are left out.
    if (leaveTime > 0L) {
      params.put("used_time", String.valueOf(leaveTime));
    }
    if (startDate > 0L) {
      params.put("real_from", String.valueOf(startDate));
    }
    if (endDate > 0L) {
      params.put("real_to", String.valueOf(endDate));
    }
    if (!TextUtils.isEmpty(remark)) {
      params.put("remark", remark);
    }

    PutApproveFinishBusiness req = new PutApproveFinishBusiness(params, this.context, this.requestListener);
    req.execute(BaseBusiness.HttpRequestType.Post);
  }

  public void putApply(String gid, String content, String applyType, String managerId, String participants, String departmentId, String startDate, String endDate, String pickcodes, String sha1)
  {
    RequestParams params = new RequestParams();
    params.put("gid", gid);
    if (!TextUtils.isEmpty(content)) {
      params.put("form[content]", content);
    }
    if (!TextUtils.isEmpty(applyType)) {
      params.put("form[apply_type]", applyType);
    }

    if (!TextUtils.isEmpty(managerId)) {
      params.put("form[manage_uid]", managerId);
    }

    if (!TextUtils.isEmpty(participants)) {
      params.put("form[action_uids]", participants);
    }

    if (!TextUtils.isEmpty(departmentId)) {
      params.put("form[action_cates]", departmentId);
    }

    if (!TextUtils.isEmpty(startDate)) {
      params.put("form[apply_from]", startDate);
    }

    if (!TextUtils.isEmpty(endDate)) {
      params.put("form[apply_to]", endDate);
    }

    if (!TextUtils.isEmpty(pickcodes)) {
      params.put("form[pickcodes]", pickcodes);
    }
    if (!TextUtils.isEmpty(sha1)) {
      params.put("form[sha1]", sha1);
    }
    PutApplyBusiness req = new PutApplyBusiness(params, this.context, this.requestListener);
    req.execute(BaseBusiness.HttpRequestType.Post);
  }

  public void putReport(String gid, String content, String reportType, String participants, String departmentId, String startDate, String endDate, String pickcodes, String sha1)
  {
    putReportWithOptions(gid, content, reportType, participants, departmentId, startDate, endDate, pickcodes, sha1, false);
  }

  public void putReportWithOptions(String gid, String content, String reportType, String participants, String departmentId, String startDate, String endDate, String pickcodes, String sha1, boolean bulletin)
  {
    RequestParams params = new RequestParams();
    params.put("gid", gid);
    if (!TextUtils.isEmpty(content)) {
      params.put("form[content]", content);
    }

    if (!TextUtils.isEmpty(reportType)) {
      params.put("form[report_type]", reportType);
    }

    if (!TextUtils.isEmpty(participants)) {
      params.put("form[action_uids]", participants);
    }

    if (!TextUtils.isEmpty(departmentId)) {
      params.put("form[action_cates]", departmentId);
    }

    if (!TextUtils.isEmpty(startDate)) {
      params.put("form[report_from]", startDate);
    }

    if (!TextUtils.isEmpty(endDate)) {
      params.put("form[report_to]", endDate);
    }

    if (!TextUtils.isEmpty(pickcodes)) {
      params.put("form[pickcodes]", pickcodes);
    }
    if (!TextUtils.isEmpty(sha1)) {
      params.put("form[sha1]", sha1);
    }
    // A bulletin report also sends type=4.
    if (bulletin) {
      params.put("bulletin", "1");
      params.put("type", "4");
    }
    PutReportBusiness req = new PutReportBusiness(params, this.context, this.requestListener);
    req.execute(BaseBusiness.HttpRequestType.Post);
  }

  public void requestProjectList(String gid) {
    RequestParams params = new RequestParams();
    params.put("gid", gid);
    RequestTaskProjectListBusiness req = new RequestTaskProjectListBusiness(params, this.context, this.requestListener);
    req.execute(BaseBusiness.HttpRequestType.Get);
  }

  public void requestTypeList(String gid) {
    RequestParams params = new RequestParams();
    params.put("gid", gid);
    params.put("type", "1");
    RequestTypeListBusiness req = new RequestTypeListBusiness(params, this.context, this.requestListener);
    req.execute(BaseBusiness.HttpRequestType.Get);
  }

  public void putFavorite(String gid, int schType, String taskId) {
    RequestParams params = new RequestParams();
    // The key here is "schType" and not "sch_type", and it is sent alongside the id.
    params.put("schType", schType);
    params.put("gid", gid);

    // Favorites have no case for schType 4, unlike replies, so a type-4 favorite is sent without
    // any id.
    switch (schType) {
    case 1:
      params.put("task_id", taskId);
      break;
    case 2:
      params.put("report_id", taskId);
      break;
    case 3:
      params.put("apply_id", taskId);
    }

    PutTaskFavoriteBusiness req = new PutTaskFavoriteBusiness(params, this.context, this.requestListener);
    req.execute(BaseBusiness.HttpRequestType.Post);
  }

  public void deleteFavorite(String gid, int schType, int fid) {
    RequestParams params = new RequestParams();
    params.put("gid", gid);
    params.put("schType", schType);
    params.put("fid", fid);
    DelTaskFavoriteBusiness req = new DelTaskFavoriteBusiness(params, this.context, this.requestListener);
    req.execute(BaseBusiness.HttpRequestType.Post);
  }

  public void requestFavorCount(String gid) {
    RequestParams params = new RequestParams();
    params.put("gid", gid);
    RequestFavorTaskCountBusiness req = new RequestFavorTaskCountBusiness(params, this.context, this.requestListener);
    req.execute(BaseBusiness.HttpRequestType.Get);
  }
}
