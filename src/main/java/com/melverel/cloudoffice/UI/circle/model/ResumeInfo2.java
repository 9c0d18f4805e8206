package com.melverel.cloudoffice.UI.circle.model;

import org.json.JSONObject;

public class ResumeInfo2 extends ListResponse {
    String tid;
    String jianliId;
    String qJianliId;
    String callUserId;
    String callUserName;
    boolean block;
    boolean manager;
    boolean star;
    String educationLevel;
    String workTitle;
    String jianliTitle;
    String workTypeStr;
    String workType;
    String snapTitle;
    String updateTime;
    String avatar;

    /**
     * Flags arrive as integers and count as true only when exactly 1; a missing key reads as 0 and
     * so false, and missing strings read as empty text.
     */
    @Override
    protected void parseObject(JSONObject object) {
        setStar(object.optInt("star") == 1);
        setBlock(object.optInt("block") == 1);
        setCallUserId(object.optString("call_user_id"));
        setCallUserName(object.optString("call_user_name"));
        setQJianliId(object.optString("q_jianli_id"));
        setJianliId(object.optString("jianli_id"));
        setTid(object.optString("tid"));
        setManager(object.optInt("is_manager") == 1);
        setEducationLevel(object.optString("education_level_str"));
        setWorkTitle(object.optString("work_title_str"));
        setJianliTitle(object.optString("jianli_title"));
        setUpdateTime(object.optString("update_time"));
        // Both workType and workTypeStr are filled from the same "work_type_str" key, so the two
        // always hold the same text after parsing.
        setWorkType(object.optString("work_type_str"));
        setSnapTitle(object.optString("snap_title"));
        setWorkTypeStr(object.optString("work_type_str"));
        setAvatar(object.optString("avatar"));
    }

    public void setStar(boolean star) {
        this.star = star;
    }

    public boolean getBlock() {
        return block;
    }

    public void setBlock(boolean block) {
        this.block = block;
    }

    public void setCallUserId(String callUserId) {
        this.callUserId = callUserId;
    }

    public void setCallUserName(String callUserName) {
        this.callUserName = callUserName;
    }

    public void setQJianliId(String qJianliId) {
        this.qJianliId = qJianliId;
    }

    public void setEducationLevel(String educationLevel) {
        this.educationLevel = educationLevel;
    }

    public void setWorkTitle(String workTitle) {
        this.workTitle = workTitle;
    }

    public void setJianliTitle(String jianliTitle) {
        this.jianliTitle = jianliTitle;
    }

    public String getJianliTitle() {
        return jianliTitle;
    }

    public void setWorkTypeStr(String workTypeStr) {
        this.workTypeStr = workTypeStr;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setSnapTitle(String snapTitle) {
        this.snapTitle = snapTitle;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setJianliId(String jianliId) {
        this.jianliId = jianliId;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getJianliId() {
        return jianliId;
    }

    public String getTid() {
        return tid;
    }

    public boolean isManager() {
        return manager;
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }
}
