package com.melverel.cloudoffice.UI.Calendar.model;

import org.json.JSONObject;

/**
 * This result holds only a raw string; parseData reads nothing from JSON.
 */
public class RawResult extends BaseResponse {

    public RawResult(int state, String message) {
        super(state, message);
    }

    public RawResult(String payload) {
        this.payload = payload;
    }

    public String getPayload() {
        return payload;
    }

    private String payload;

    @Override
    protected void parseData(JSONObject response) {

    }
}
