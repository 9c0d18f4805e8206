/*
 * Parses the favourite-task count answer, filling the base fields itself and then reading the
 * count.
 */
package com.melverel.cloudoffice.UI.Task.Model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * How many favourite tasks have news for the user ("data" → "count").
 */
public class FavorTaskCountModel extends BaseTaskModel {
    private int count;

    public FavorTaskCountModel(String json) throws JSONException {
        JSONObject js = new JSONObject(json);
        // State counts as success when it is the number 1 or the boolean true, unlike
        // BaseTaskModel's constructor, which only takes 1.
        success = js.optInt("state") == 1 || js.optBoolean("state");
        message = js.optString("message");
        code = js.optInt("code");
        JSONObject data = js.optJSONObject("data");
        // The count comes from data.count when "data" is an object, else from a top-level count,
        // and a missing key gives 0.
        count = data != null ? data.optInt("count") : js.optInt("count");
    }

    public int getCount() {
        return count;
    }
}
