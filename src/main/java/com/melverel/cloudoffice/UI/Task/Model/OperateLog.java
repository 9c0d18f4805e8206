package com.melverel.cloudoffice.UI.Task.Model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

public class OperateLog extends BaseResponse {

    private String operateUserName;
    private String operateUserId;
    private int level;
    private String faceUrl;
    private String cateName;
    private long createTime;
    private long delTime;
    private String sysVersion;
    private String device;
    private String subject;
    private String createUserName;
    private String createUserId;
    private String operateIp;

    public OperateLog() {

    }

    /**
     * state is true only for the integer 1. On a failed state this returns early, so every field
     * stays null or 0.
     */
    public OperateLog(String resultDesc) throws JSONException {
        MethodBeat.i(83299);
        JSONObject json = new JSONObject(resultDesc);
        state = (json.optInt("state") == 1);
        message = json.optString("message");
        code = json.optInt("code");
        if (!state) {
            MethodBeat.o(83299);
            return;
        }
        // Missing "data" turns state false even when the server said success.
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            // These strict getters throw JSONException on any missing or mistyped key, which
            // aborts the whole constructor. Keep the key list in sync with the server.
            operateUserName = data.getString("operate_user_name");
            operateUserId = data.getString("operate_user_id");
            createUserName = data.getString("create_user_name");
            createUserId = data.getString("create_user_id");
            level = data.getInt("operate_user_level");
            faceUrl = data.getString("operate_face_l");
            cateName = data.getString("cate_name");
            createTime = data.getLong("create_time");
            delTime = data.getLong("del_time");
            device = data.getString("device");
            operateIp = data.getString("operate_ip");
            sysVersion = data.getString("sys_version");
            subject = data.getString("subject");
        } else {
            state = false;
        }
        MethodBeat.o(83299);
    }

    public String getOperateUserName() {
        return operateUserName;
    }

    public String getOperateUserId() {
        return operateUserId;
    }

    public int getLevel() {
        return level;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getCateName() {
        return cateName;
    }

    public long getDelTime() {
        return delTime;
    }

    public String getDevice() {
        return device;
    }

    public String getSysVersion() {
        return sysVersion;
    }

    public String getSubject() {
        return subject;
    }


    public String getCreateUserName() {
        return createUserName;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getOperateIp() {
        return operateIp;
    }
}
