package com.melverel.cloudoffice.UI.Task.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detail of one task, apply or report item, built from a server response or restored from a
 * Parcel; only part of the fields travel through the Parcel.
 */
public class TaskDetailsModel extends BaseTaskModel implements Parcelable {
    public String gid;
    public String pid;
    public String taskId;
    public String reportId;
    public String applyId;
    public String content;
    public String contentUrl;
    public String subject;
    public String pic;
    public String url;
    public int status;
    public String statusName;
    public long applyFrom;
    public long applyTo;
    public String reportName;
    public int level;
    private TaskPermission purviews;
    public AttachListResult attachments;
    public String manageUid;
    public String manageUsername;
    public long plannedTime;
    public ArrayList manageHistory;
    public ArrayList actionUsers;
    public StringBuilder actionCateIds;
    public ArrayList actionCategories;
    public ArrayList followUsers;
    public StringBuilder followCateIds;
    public ArrayList followCategories;
    public String avatar;
    public int favId;
    public String itemId;//其实就是taskId或者applyId或者reportId

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 1 = task, 2 = report, 3 = apply, as set by which id key the response holds.
     */
    public int type = 1;//默认为任务

    public TaskDetailsModel() {
        manageHistory = new ArrayList();
        actionCateIds = new StringBuilder();
        actionUsers = new ArrayList();
        actionCategories = new ArrayList();
        followCateIds = new StringBuilder();
        followUsers = new ArrayList();
        followCategories = new ArrayList();
    }

    /**
     * Read order must match writeToParcel exactly; the lists, category ids, attachments and
     * manager fields are not parcelled and come back empty or null.
     */
    protected TaskDetailsModel(Parcel in) {
        manageHistory = new ArrayList();
        actionCateIds = new StringBuilder();
        actionUsers = new ArrayList();
        actionCategories = new ArrayList();
        followCateIds = new StringBuilder();
        followUsers = new ArrayList();
        followCategories = new ArrayList();
        taskId = in.readString();
        applyId = in.readString();
        reportId = in.readString();
        gid = in.readString();
        pid = in.readString();
        content = in.readString();
        contentUrl = in.readString();
        subject = in.readString();
        url = in.readString();
        pic = in.readString();
        avatar = in.readString();
        itemId = in.readString();
        favId = in.readInt();
        reportName = in.readString();
        statusName = in.readString();
        level = in.readInt();
        // Uses Purviews' own class loader so the nested Parcelable can be found when unparcelling.
        purviews = in.readParcelable(TaskPermission.class.getClassLoader());
        status = in.readInt();
        applyFrom = in.readLong();
        applyTo = in.readLong();
        type = in.readInt();
        plannedTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(taskId);
        dest.writeString(applyId);
        dest.writeString(reportId);
        dest.writeString(gid);
        dest.writeString(pid);
        dest.writeString(content);
        dest.writeString(contentUrl);
        dest.writeString(subject);
        dest.writeString(url);
        dest.writeString(pic);
        dest.writeString(avatar);
        dest.writeString(itemId);
        dest.writeInt(favId);
        dest.writeString(reportName);
        dest.writeString(statusName);
        dest.writeInt(level);
        dest.writeParcelable(purviews, 0);
        dest.writeInt(status);
        dest.writeLong(applyFrom);
        dest.writeLong(applyTo);
        dest.writeInt(type);
        dest.writeLong(plannedTime);
    }

    /**
     * Lists and builders are created before parsing so they are never null, even when state is not
     * 1 or data is missing.
     */
    public TaskDetailsModel(String json) throws JSONException {
        manageHistory = new ArrayList();
        actionCateIds = new StringBuilder();
        actionUsers = new ArrayList();
        actionCategories = new ArrayList();
        followCateIds = new StringBuilder();
        followUsers = new ArrayList();
        followCategories = new ArrayList();
        JSONObject dataObj = new JSONObject(json);
        success = dataObj.optInt("state") == 1;//0:失败，1:成功
        message = dataObj.optString("message");
        if (success) {
            JSONObject jb = dataObj.optJSONObject("data");
            if (jb != null) {
                gid = jb.optString("gid");
                pid = jb.optString("pid");
                // Key order decides the type when several ids are present: task_id wins over
                // apply_id, which wins over report_id. With none, type stays 1 and itemId stays
                // null.
                if (jb.has("task_id")) {
                    type = 1;
                    taskId = jb.optString("task_id");
                    itemId = taskId;
                } else if (jb.has("apply_id")) {
                    type = 3;
                    applyId = jb.optString("apply_id");
                    itemId = applyId;
                } else if (jb.has("report_id")) {
                    type = 2;
                    reportId = jb.optString("report_id");
                    itemId = reportId;
                }
                avatar = jb.optString("avatar");
                content = jb.optString("content");
                contentUrl = jb.optString("content_url");
                subject = jb.optString("subject");
                url = jb.optString("url");
                pic = jb.optString("pic");
                status = jb.optInt("status");
                applyFrom = jb.optLong("apply_from");
                applyTo = jb.optLong("apply_to");
                reportName = jb.optString("report_name");
                statusName = jb.optString("status_name");
                level = jb.optInt("level");
                manageUid = jb.optString("manage_uid");
                manageUsername = jb.optString("manage_username");
                JSONObject pv = jb.optJSONObject("purviews");
                // Purviews is built even when "purviews" is absent, so it receives a null object
                // in that case.
                purviews = new TaskPermission(pv);
                JSONObject attachmentsJSONObject = jb.optJSONObject("attachments");
                if (attachmentsJSONObject != null) {
                    attachments = new AttachListResult(attachmentsJSONObject);
                }

                // Server time is in seconds; multiplied to milliseconds, e.g. 1500000000 becomes
                // 1500000000000.
                plannedTime = jb.optLong("planned_time") * 1000L;

                // manage_log is only read when manage_uid_history is absent; the two are never
                // merged.
                JSONArray manageHistoryArray = jb.optJSONArray("manage_uid_history");
                int count;
                if (manageHistoryArray != null) {
                    count = manageHistoryArray.length();
                    for (int i = 0; i < count; i++) {
                        // getJSONObject throws JSONException if an entry is not an object,
                        // aborting the whole parse.
                        JSONObject tmpJO = manageHistoryArray.getJSONObject(i);
                        TaskManageHistoryModel tmhm = new TaskManageHistoryModel(tmpJO);
                        tmhm.setGid(gid);
                        manageHistory.add(tmhm);
                    }
                } else {
                    manageHistoryArray = jb.optJSONArray("manage_log");
                    if (manageHistoryArray != null) {
                        count = manageHistoryArray.length();
                        for (int i = 0; i < count; i++) {
                            JSONObject tmpJO = manageHistoryArray.getJSONObject(i);
                            TaskManageHistoryModel tmhm = new TaskManageHistoryModel(tmpJO);
                            tmhm.setGid(gid);
                            manageHistory.add(tmhm);
                        }
                    }
                }

                JSONArray actionArray = jb.optJSONArray("action_uids");
                if (actionArray != null) {
                    int len = actionArray.length();
                    for (int i = 0; i < len; i++) {
                        JSONObject tmpJO = actionArray.getJSONObject(i);
                        GroupMemberModel acm = new GroupMemberModel(tmpJO);
                        acm.setGid(gid);
                        actionUsers.add(acm);
                    }
                }

                JSONArray actionCateArray = jb.optJSONArray("action_cates");
                if (actionCateArray != null) {
                    int len = actionCateArray.length();
                    for (int i = 0; i < len; i++) {
                        JSONObject tmpJO = actionCateArray.getJSONObject(i);
                        String actionCateId = tmpJO.optString("cate_id");
                        // Each id is followed by a comma, so the text ends with a trailing comma,
                        // e.g. "3,7,"; empty when there are no categories.
                        actionCateIds.append(actionCateId).append(",");
                        TaskCategory acm = new TaskCategory();
                        acm.cateId = actionCateId;
                        acm.cateName = tmpJO.optString("cate_name");
                        actionCategories.add(acm);
                    }
                }

                JSONArray followArray = jb.optJSONArray("follow_uids");
                if (followArray != null) {
                    int len = followArray.length();
                    for (int i = 0; i < len; i++) {
                        JSONObject tmpJO = followArray.getJSONObject(i);
                        GroupMemberModel acm = new GroupMemberModel(tmpJO);
                        acm.setGid(gid);
                        followUsers.add(acm);
                    }
                }

                JSONArray followCateArray = jb.optJSONArray("follow_cates");
                if (followCateArray != null) {
                    int len = followCateArray.length();
                    for (int i = 0; i < len; i++) {
                        JSONObject tmpJO = followCateArray.getJSONObject(i);
                        String acId = tmpJO.optString("cate_id");
                        followCateIds.append(acId).append(",");
                        TaskCategory acm = new TaskCategory();
                        acm.cateId = acId;
                        acm.cateName = tmpJO.optString("cate_name");
                        followCategories.add(acm);
                    }
                }

                favId = jb.optInt("fav_id");
            }
        }
    }

    public TaskPermission getPurviews() {
        return purviews;
    }

    public void setPurviews(TaskPermission purviews) {
        this.purviews = purviews;
    }

    /**
     * Creator that rebuilds the model through the Parcel constructor.
     */
    public static final Creator CREATOR = new TaskDetailsModel$1();
}
