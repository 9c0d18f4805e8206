package com.melverel.cloudoffice.UI.circle.model;

import org.json.JSONObject;

import com.melverel.cloudoffice.Base.New.JsonResponse;

public class PlaceholderResult extends JsonResponse {

    @Override
    protected void parseData(JSONObject jsonObject) {
    }
}
