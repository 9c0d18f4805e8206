package com.melverel.cloudoffice.UI.user.login.event;

import com.melverel.cloudoffice.UI.user.login.entity.ThirdUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of the open-bind request; only key is read from the response, so thirdUserInfo and token
 * are left unset here.
 */
public class OpenBindEvent extends LoginBaseEvent {

    public String key;
    public ThirdUserInfo thirdUserInfo;
    public String token;

    public static OpenBindEvent parse(String json) {
        OpenBindEvent result = new OpenBindEvent();

        try {
            JSONObject object = new JSONObject(json);
            result.fillFrom(object);

            JSONObject data = object.optJSONObject("data");
            // A missing data object leaves key null, while success still follows state.
            if (data != null) {
                result.key = data.optString("key");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }
}
