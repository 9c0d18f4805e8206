package com.melverel.cloudoffice.UI.Me.entity;

import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * Used where only the base state, code and message matter; nothing is read from the data.
 */
public class EmptyResponse extends JsonResponse {
    @Override
    protected void parseData(JSONObject jsonObject) {

    }
}
