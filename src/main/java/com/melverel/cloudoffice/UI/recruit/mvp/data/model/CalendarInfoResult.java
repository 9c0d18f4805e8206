package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import org.json.JSONObject;

/**
 * The text for a calendar entry about a resume (an interview to schedule), with the resume it
 * belongs to.
 */
public class CalendarInfoResult extends BaseResponse {

    private String content;
    private String resumeId;

    public boolean isSuccess() {
        return isState();
    }

    public String getContent() {
        return content;
    }

    public String getResumeId() {
        return resumeId;
    }

    /**
     * The state of the reply, as the server sent it.
     */
    public boolean getState() {
        return isState();
    }

    @Override
    protected void parseJsonObject(JSONObject obj) {
        content = obj.optString("content");
        resumeId = obj.optString("resume_id");
    }
}
