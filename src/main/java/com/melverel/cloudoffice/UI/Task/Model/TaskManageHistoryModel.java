package com.melverel.cloudoffice.UI.Task.Model;

import org.json.JSONObject;

/**
 * One entry of a task's manager history; gid is set afterwards by the owner.
 */
public class TaskManageHistoryModel extends BaseTaskModel {
    public String userName;
    public String faceUrl;
    public String userId;
    public long updateTime;
    public String gid;
    public int vip;

    public TaskManageHistoryModel(JSONObject jb) {
        userId = jb.optString("user_id");
        userName = jb.optString("user_name");
        faceUrl = jb.optString("face_l");
        // Seconds from the server, stored as milliseconds.
        updateTime = jb.optLong("update_time") * 1000L;
        vip = jb.optInt("is_vip");
    }

    public void setGid(String gid) {
        this.gid = gid;
    }
}
