package com.melverel.cloudoffice.UI.Task.Model;

import org.json.JSONException;
import org.json.JSONObject;

public class IntDataResponse extends BaseResponse {
    int data;

    /**
     * Missing keys leave data and code at 0 and message at an empty string. Only malformed JSON
     * throws.
     */
    public IntDataResponse(String json) throws JSONException {
        JSONObject rawData = new JSONObject(json);
        this.state = rawData.optInt("state") == 1;
        this.message = rawData.optString("message");
        this.code = rawData.optInt("code");
        this.data = rawData.optInt("data");

    }

    public int getData() {
        return data;
    }
}
