package com.melverel.cloudoffice.UI.user.login.event;

import com.melverel.cloudoffice.UI.user.login.entity.AuthInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of the check-bind request: the common state, code and message fields plus the "key" from
 * the response's data object.
 */
public class CheckBindEvent extends LoginBaseEvent {
    public String key;
    public AuthInfo authInfo;

    public static CheckBindEvent parse(String json) {
        CheckBindEvent result = new CheckBindEvent();

        try {
            JSONObject jsonObject = new JSONObject(json);
            // A malformed body leaves success false, because the exception is caught and the
            // default result is returned.
            result.fillFrom(jsonObject);

            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) {
                result.key = data.optString("key");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }
}
