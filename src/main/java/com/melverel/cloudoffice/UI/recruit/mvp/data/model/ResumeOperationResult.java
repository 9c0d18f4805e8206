package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import org.json.JSONObject;

/**
 * Reply to an operation on a resume: the resume it applied to.
 */
public class ResumeOperationResult extends BaseResponse {

    private String resumeId;

    @Override
    protected void parseJsonObject(JSONObject obj) {
        resumeId = obj.optString("resume_id");
    }
}
