package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import org.json.JSONObject;

/**
 * 候选人列表简历备注信息
 */
public class ResumeNote extends BaseResponse {

    private String resumeId;
    private String content;
    private boolean state;

    public boolean getState() {
        return state;
    }

    /**
     * Named setState3 but sets the state read by getState.
     */
    public void setState3(boolean state) {
        this.state = state;
    }

    public String getResumeId() {
        return resumeId;
    }

    public void setResumeId(String resumeId) {
        this.resumeId = resumeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    protected void parseJsonObject(JSONObject json) {
        // Absent keys give empty strings and false.
        if (json != null) {
            setResumeId(json.optString("resume_id"));
            setContent(json.optString("content"));
            setState3(json.optBoolean("state"));
        }
    }
}
