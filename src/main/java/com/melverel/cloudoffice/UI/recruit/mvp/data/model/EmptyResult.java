package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import org.json.JSONObject;

public class EmptyResult extends BaseResponse {
    @Override
    protected void parseJsonObject(JSONObject objects) {
    }
}
