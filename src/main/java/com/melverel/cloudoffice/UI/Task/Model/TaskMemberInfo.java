package com.melverel.cloudoffice.UI.Task.Model;

import android.annotation.SuppressLint;

import org.json.JSONObject;

@SuppressLint("ParcelCreator")
public class TaskMemberInfo extends BaseResponse {

    public String gid;
    public String uid;
    public String userName;
    public String userFace;
    public long updateTime;
    public int vip;
    public boolean is_member;

    public TaskMemberInfo(JSONObject json) {
        gid = json.optString("gid");
        uid = json.optString("user_id");
        userName = json.optString("user_name");
        userFace = json.optString("face_l");
        // Seconds are converted to milliseconds.
        updateTime = json.optLong("update_time") * 1000;
        vip = json.optInt("is_vip");
        // JSONObject.optBoolean gives false when the key is absent.
        is_member = json.optBoolean("is_member");
    }

    public String getUid() {
        return uid;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }
}
