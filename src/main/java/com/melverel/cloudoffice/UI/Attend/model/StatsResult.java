package com.melverel.cloudoffice.UI.Attend.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the outside-attendance statistics: the ids of the members it lists.
 * "data" is either the list itself or an object holding it under "list"; an entry is an id or an
 * object with "user_id" (or "uid").
 */
public class StatsResult extends BaseResponse {
    private final List<String> userIds = new ArrayList<>();

    public StatsResult parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            BaseResponse.parseHeader(this, object);
            JSONArray list = object.optJSONArray("data");
            if (list == null) {
                JSONObject data = object.optJSONObject("data");
                if (data != null) {
                    list = data.optJSONArray("list");
                }
            }
            if (list != null) {
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.optJSONObject(i);
                    String id = item != null ? item.optString("user_id", item.optString("uid")) : list.optString(i);
                    if (id != null && id.length() > 0) {
                        userIds.add(id);
                    }
                }
            }
        } catch (JSONException e) {
            setSuccess(false);
            setMessage(e.getMessage());
        }
        return this;
    }

    public List<String> getUserIds() {
        return userIds;
    }
}
