package com.melverel.cloudoffice.UI.Calendar.model;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResult extends BaseResponse {

    public JsonResult() {
    }

    public JsonResult(int state, String message) {
        super(state, message);
    }

    /**
     * Malformed JSON still returns an object, left with its defaults, rather than throwing; the
     * caller should check its state.
     */
    public static JsonResult parseResult(String json) {
        JsonResult result = new JsonResult();
        try {
            BaseResponse.fillFromJson(result, new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }
}
