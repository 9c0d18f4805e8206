package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import org.json.JSONObject;

public class StatusResult extends BaseResponse {

    private int status;

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    protected void parseJsonObject(JSONObject json) {
        // The boolean "status" is stored as 1 for true and 0 for false or absent.
        setStatus(json.optBoolean("status") ? 1 : 0);
    }
}
