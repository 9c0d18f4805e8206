package com.melverel.cloudoffice.UI.Calendar.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of binding a union id to a calendar entry: the header and the bound union id.
 */
public class ConfigItem extends ApiResponse {
    private String unionId;

    public ConfigItem() {
    }

    public ConfigItem(int code, String message) {
        super(code, message);
    }

    /**
     * Malformed JSON leaves a failed result carrying the parser's message.
     */
    public ConfigItem parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            fillFromJson(this, object);
            JSONObject data = object.optJSONObject("data");
            if (data != null) {
                unionId = data.optString("union_id");
            }
        } catch (JSONException e) {
            this.state = false;
            this.message = e.getMessage();
        }
        return this;
    }
}
