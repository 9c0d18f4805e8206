package com.melverel.cloudoffice.UI.Task.Model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

import org.json.JSONObject;

/**
 * Cached task notice; equality uses uid and nid only, so the same notice read twice counts as one.
 */
@Table(name = "TaskNotice")
public class TaskNoticeModel extends Model {

    @Column(name = "nid")
    public String nid;

    @Column(name = "uid")
    public String uid;

    @Column(name = "gid")
    public String gid;

    @Column(name = "unreads")
    public int unreads;

    @Column(name = "sch_type")
    public int schType;

    @Column(name = "tag_id")
    public int tagId;

    @Column(name = "sch_unread")
    public boolean schUnRead;

    @Column(name = "sch_id")
    public String schId;

    @Column(name = "category")
    public String category;
    @Column(name = "time_used")
    public String timeUsed;

    @Column(name = "is_unread")
    public boolean isUnRead;

    @Column(name = "update_time")
    public long updateTime;

    @Column(name = "body_data")
    public BodyData bodyData;

    @Column(name = "gid_avatar")
    public String gidAvator;

    @Column(name = "list_type")
    public int listType;

    public TaskNoticeModel() {

    }

    public TaskNoticeModel(JSONObject object) {
        MethodBeat.i(83357);
        this.nid = object.optString("nid");
        this.uid = object.optString("uid");
        this.gid = object.optString("gid");
        this.unreads = object.optInt("unreads");
        this.schType = object.optInt("sch_type");
        this.tagId = object.optInt("tag_id");
        // The server sends 0 or 1; only exactly 1 counts as unread.
        this.schUnRead = object.optInt("sch_unread") == 1;
        this.schId = object.optString("sch_id");
        this.category = object.optString("category");
        this.timeUsed = object.optString("time_used");
        this.isUnRead = object.optInt("is_unread") == 1;
        // Server seconds become milliseconds, e.g. 1700000000 becomes 1700000000000.
        this.updateTime = object.optLong("update_time") * 1000L;
        // If "data" is missing, optJSONObject returns null and the BodyData constructor throws.
        this.bodyData = new BodyData(object.optJSONObject("data"));

        AccountManager2 accountManager2 = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (accountManager2 != null) {
            // The group avatar stays null when no user is logged in or the group is not found.
            AccountManager2.AccountGroup group2 = accountManager2.findGroup(this.gid);
            if (group2 != null) {
                this.gidAvator = group2.getUrl();
            }
        }
        MethodBeat.o(83357);
    }

    /**
     * True only for these schType and status pairs: 1 or 6 with status 3, 3 with status 4, 5 with
     * status 2 or 3.
     */
    public boolean isActionRequired() {
        /**
         * 任务相关的状态
         */
        switch (schType) {

            case 1: {
                switch (bodyData.status) {
                    case 3: {
                        return true;
                    }
                }
                break;
            }
            case 6: {
                switch (bodyData.status) {
                    case 3: {
                        return true;
                    }
                }
                break;
            }

            case 3: {
                switch (bodyData.status) {

                    case 4: {
                        return true;
                    }
                }
                break;
            }

            case 5: {
                switch (bodyData.status) {

                    case 2:
                    case 3: {
                        return true;
                    }
                }
                break;
            }

        }
        return false;
    }

    public String getNid() {
        return nid;
    }

    public String getGid() {
        return gid;
    }

    public BodyData getBodyData() {
        return bodyData;
    }

    @Override
    public boolean equals(Object obj) {
        MethodBeat.i(83358);
        if (this == obj) {
            MethodBeat.o(83358);
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            MethodBeat.o(83358);
            return false;
        }
        TaskNoticeModel item = (TaskNoticeModel) obj;
        // Throws NullPointerException if uid or nid is null, which the no-argument constructor
        // allows.
        if (!uid.equals(item.uid)) {
            MethodBeat.o(83358);
            return false;
        }
        boolean equals = nid.equals(item.nid);
        MethodBeat.o(83358);
        return equals;
    }

    @Override
    public int hashCode() {
        MethodBeat.i(83359);
        // Hashes the same two fields that equals compares, keeping both consistent.
        int result = uid.hashCode();
        result = 31 * result + nid.hashCode();
        MethodBeat.o(83359);
        return result;
    }

    @Table(name = "TaskNoticeBodyData")
    public static class BodyData extends Model {

        @Column(name = "user_id")
        public String userId;

        @Column(name = "user_name")
        public String userName;

        @Column(name = "user_face")
        public String userFace;

        @Column(name = "gp_name")
        public String gpName;

        @Column(name = "pid")
        public String pid;

        @Column(name = "task_id")
        public String taskId;

        @Column(name = "report_id")
        public String reportId;

        @Column(name = "apply_id")
        public String applyId;

        @Column(name = "task_level")
        public int level;

        @Column(name = "floor_id")
        public int floorId;

        @Column(name = "subject")
        public String subject;

        @Column(name = "status")
        public int status;

        @Column(name = "content")
        public String content;

        @Column(name = "is_cross")
        public boolean is_cross;

        public BodyData() {
        }

        public BodyData(JSONObject object) {
            MethodBeat.i(83360);
            this.userId = object.optString("user_id");
            this.userName = object.optString("user_name");
            this.userFace = object.optString("user_face");
            this.gpName = object.optString("gp_name");
            this.pid = object.optString("pid");
            this.subject = object.optString("subject");
            this.status = object.optInt("status");
            this.content = object.optString("content");
            this.taskId = object.optString("task_id");
            this.reportId = object.optString("report_id");
            this.applyId = object.optString("apply_id");
            // Reads "level" while the column is named task_level.
            this.level = object.optInt("level");
            this.floorId = object.optInt("floor_id");
            // Defaults to false when the flag is absent.
            this.is_cross = object.optBoolean("is_cross", false);
            MethodBeat.o(83360);
        }

    }
}
