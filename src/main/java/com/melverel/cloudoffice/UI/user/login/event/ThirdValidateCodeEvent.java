package com.melverel.cloudoffice.UI.user.login.event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of checking the third-party bind code; key is not filled here.
 */
public class ThirdValidateCodeEvent extends LoginBaseEvent {

    public String key;
    public boolean valid;

    public static ThirdValidateCodeEvent parse(String json) {
        ThirdValidateCodeEvent result = new ThirdValidateCodeEvent();

        try {
            JSONObject object = new JSONObject(json);
            result.fillFrom(object);
            // valid is read as a boolean from the top-level "data" field, and a missing field
            // reads as false.
            result.valid = object.optBoolean("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }
}
