package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import org.json.JSONObject;

/**
 * Reply to adding an annotation to a resume. data keeps the raw "data" object of the reply,
 * which the detail page's script callback receives; resumeId is filled in by the screen before
 * it posts the result to the other screens.
 */
public class AnnotationResult extends BaseResponse {

    public String resumeId;

    public String data;

    /**
     * True when the server accepted the annotation.
     */
    public boolean isSuccess() {
        return isState();
    }

    @Override
    protected void parseJsonObject(JSONObject obj) {
        JSONObject dataObj = obj.optJSONObject("data");
        data = dataObj != null ? dataObj.toString() : obj.optString("data");
    }
}
