package com.melverel.cloudoffice.UI.Task.presenter;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.MapCommonUI.event.LocationInfo;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.entity.location.OfficeLocation;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务主体内容整合类
 */
public class TaskInfo implements Serializable {

    public ArrayList<UploadInfo> uploadFiles;
    public List<MsgVoice> messages;
    public long startTime;
    public long endTime;
    public String taskId;
    public int sourceType;
    public String sourceId;
    public String folderId;
    public int priority;
    public String title;
    public String subject;
    public boolean urgent;
    public String color;
    public String notifyTime;
    public String summary;
    public String detail;
    public String createTime;
    public long updateTime;
    public String creatorId;
    public LocationInfo location;
    public List<FileModel2> members;
    public Set<String> tagIds;
    public Set<String> followerIds;
    public Set<String> memberIds;
    public Set<String> readerIds;
    public Set<String> ccIds;
    public String hint;
    public JSONObject extraObject;
    public String extraJson;
    public String groupName;
    public AlbumGroup album;
    public String remindText;
    /**
     * Collects text from the album stage; it is appended to, never cleared, by the presenter.
     */
    public StringBuilder outputText;
    /**
     * 0 unless a caller sets it.
     */
    public int state = 0;
    public int visibility;
    public int repeatType;
    public String repeatRule;
    public List<FileModel2> assignees;

    // ---- reply / manage-task editor parameters (ReplyH5Activity, ManageTaskH5Activity, H5EditorFragment) ----
    /** Group, schedule id, schedule type and parent id given to the four-argument constructor. */
    public String gid;
    public String schId;
    public int schType;
    public String parentId;
    public String tid;
    public int type;
    public String content;
    public int floor;
    public boolean multi;
    public int replyType;
    public int actionType;
    /** 1 for a cross-group task. */
    public int isCross;
    public int status;
    public long setTime;
    public String userId;
    public String sourceUserId;
    public String contactId;
    public String contactName;
    public String selectedUserId;
    public String selectedUserName;
    public List<String> selectUserList;
    public List<String> selectGroupList;
    public JSONObject disableList;
    public boolean hasChildReply;
    public String childGid;
    public String childData;
    public StringBuilder pictures;
    public ArrayList<MsgVoice> voices = new ArrayList<>();
    public ArrayList<UploadInfo> uploadTasks = new ArrayList<>();
    public ArrayList<UploadInfo> localFiles = new ArrayList<>();
    public List<FileModel2> selectedFiles = new ArrayList<>();
    public List<FileModel2> files = new ArrayList<>();
    public ArrayList<FileModel2> extraFiles = new ArrayList<>();
    public ArrayList<FileModel2> cloudFiles = new ArrayList<>();
    public ArrayList<String> attachmentIds = new ArrayList<>();
    public ArrayList<String> pickCodes = new ArrayList<>();
    public ArrayList<String> uploadKeys = new ArrayList<>();
    public String selectedGid;
    public long selectedDate;
    public String replyTo;
    public String replyKey;
    public String replyChildId;
    public String relativeUsers;
    public String relativeCates;
    public String relativeJson;
    public long plannedTime;
    public int modelType;
    public String manageId;
    public String groupAvatar;
    public String detailJson;
    public String contactGid;
    public String action;
    /**
     * Users and departments shown in the picker but not selectable.
     */
    public Set<String> disabledUsers = new HashSet<>();
    public Set<String> disabledCates = new HashSet<>();

    /**
     * All collections start empty rather than null, so callers can add without checks.
     */
    public TaskInfo() {
        MethodBeat.i(78954);
        messages = new ArrayList<>();
        uploadFiles = new ArrayList<>();
        members = new ArrayList<>();
        assignees = new ArrayList<>();
        outputText = new StringBuilder();
        tagIds = new HashSet<>();
        followerIds = new HashSet<>();
        memberIds = new HashSet<>();
        readerIds = new HashSet<>();
        ccIds = new HashSet<>();
        MethodBeat.o(78954);
    }

    public TaskInfo(String taskId, String folderId, int sourceType, String sourceId) {
        MethodBeat.i(78953);
        messages = new ArrayList<>();
        uploadFiles = new ArrayList<>();
        members = new ArrayList<>();
        assignees = new ArrayList<>();
        outputText = new StringBuilder();
        tagIds = new HashSet<>();
        followerIds = new HashSet<>();
        memberIds = new HashSet<>();
        readerIds = new HashSet<>();
        ccIds = new HashSet<>();
        this.taskId = taskId;
        this.folderId = folderId;
        this.sourceType = sourceType;
        this.sourceId = sourceId;
        // The editors read the same values as group, schedule id, schedule type and parent id.
        this.gid = taskId;
        this.schId = folderId;
        this.schType = sourceType;
        this.parentId = sourceId;
        MethodBeat.o(78953);
    }

    /**
     * memberIds is rebuilt from the assignee ids each call; with null or empty input both end up
     * empty.
     */
    public void setAssignees(List<FileModel2> assignees) {
        MethodBeat.i(78955);
        memberIds.clear();
        if (assignees == null || assignees.isEmpty()) {
            this.assignees.clear();
            MethodBeat.o(78955);
            return;
        }
        // The given list is kept by reference, so later changes to it show here, but memberIds
        // stays as built now.
        this.assignees = assignees;
        for (FileModel2 assignee : this.assignees) {
            memberIds.add(assignee.getId());
        }
        MethodBeat.o(78955);
    }

    /**
     * Copies the items into the existing list, so the caller's list is not held.
     */
    public void setUploadFiles(ArrayList<UploadInfo> uploadFiles) {
        MethodBeat.i(78956);
        if (uploadFiles != null && uploadFiles.size() > 0) {
            this.uploadFiles.clear();
            this.uploadFiles.addAll(0, uploadFiles);
        } else {
            this.uploadFiles.clear();
        }
        MethodBeat.o(78956);
    }

    /**
     * Duplicates across followers, members and tags appear once; order follows HashSet and is not
     * fixed. For example {a,b} and {b} join to "a,b" in some order.
     */
    public String getJoinedIds() {
        MethodBeat.i(78957);
        Set<String> ids = new HashSet<>();
        ids.addAll(followerIds);
        ids.addAll(memberIds);
        ids.addAll(tagIds);
        if (ids.size() > 0) {
            String join = TextUtils.join(",", ids);
            MethodBeat.o(78957);
            return join;
        } else {
            MethodBeat.o(78957);
            return "";
        }
    }

    /**
     * Returns "" both when extraJson does not parse and when the key is missing.
     */
    public String getContent() {
        MethodBeat.i(78958);
        try {
            JSONObject object = new JSONObject(extraJson);
            String string = object.optString("content");
            MethodBeat.o(78958);
            return string;
        } catch (JSONException e) {
            Logger.error(e);
            MethodBeat.o(78958);
            return "";
        }
    }

    /**
     * form[remark] takes priority over remark; "" when neither exists or the JSON does not parse.
     */
    public String getRemark() {
        MethodBeat.i(78959);
        try {
            JSONObject object = new JSONObject(extraJson);
            if (object.has("form[remark]")) {
                String string = object.optString("form[remark]");
                MethodBeat.o(78959);
                return string;
            } else if (object.has("remark")) {
                String string = object.optString("remark");
                MethodBeat.o(78959);
                return string;
            } else {
                MethodBeat.o(78959);
                return "";
            }
        } catch (JSONException e) {
            Logger.error(e);
            MethodBeat.o(78959);
            return "";
        }
    }

    public String getManageUid() {
        MethodBeat.i(78960);
        try {
            JSONObject object = new JSONObject(extraJson);
            String string = object.optString("manage_uid");
            MethodBeat.o(78960);
            return string;
        } catch (JSONException e) {
            Logger.error(e);
            MethodBeat.o(78960);
            return "";
        }
    }

    /**
     * -1 means extraJson did not parse; a missing key gives 0, as optInt does by default.
     */
    public int getStatus() {
        MethodBeat.i(78961);
        try {
            JSONObject object = new JSONObject(extraJson);
            int i = object.optInt("status");
            MethodBeat.o(78961);
            return i;
        } catch (JSONException e) {
            Logger.error(e);
            MethodBeat.o(78961);
            return -1;
        }
    }

    /**
     * null when there is no location or either coordinate is not a number.
     */
    public OfficeLocation getLocation() {
        MethodBeat.i(78962);
        try {
            if (location == null) {
                MethodBeat.o(78962);
                return null;
            }
            // Each local variable is read from the opposite field of location, and the pair is
            // passed to OfficeLocation in that order.
            double latitude = Double.parseDouble(location.longitude);
            double longitude = Double.parseDouble(location.latitude);
            OfficeLocation officeLocation = new OfficeLocation(latitude, longitude, location.name, location.province, location.address);
            MethodBeat.o(78962);
            return officeLocation;
        } catch (NumberFormatException e) {
            Logger.error(e);
            MethodBeat.o(78962);
            return null;
        }
    }

    /**
     * null when there are no messages.
     */
    public MsgVoice getFirstMessage() {
        MethodBeat.i(78963);
        if (messages == null || messages.isEmpty()) {
            MethodBeat.o(78963);
            return null;
        } else {
            MsgVoice msgVoice = messages.get(0);
            MethodBeat.o(78963);
            return msgVoice;
        }
    }

    /** The group the task belongs to. */
    public String getTaskGid() {
        return gid;
    }

    /** 1 for a cross-group task, else 0. */
    public int getCrossFlag() {
        return isCross;
    }

    /** The user chosen to approve (the selected contact). */
    public String getApproveUid() {
        return contactId;
    }

    /** The pick codes of the attached files, comma separated ("" for none). */
    public String getAttachments() {
        return pickCodes == null ? "" : android.text.TextUtils.join(",", pickCodes);
    }
}
