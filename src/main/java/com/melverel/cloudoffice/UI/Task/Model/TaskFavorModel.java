package com.melverel.cloudoffice.UI.Task.Model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of a favourite request; the new favourite id is read from "data" as an int, 0 when
 * absent.
 */
public class TaskFavorModel extends BaseTaskModel {
    int favorId;

    public TaskFavorModel(String json) throws JSONException {
        JSONObject dataObj = new JSONObject(json);
        success = dataObj.optInt("state") == 1;
        message = dataObj.optString("message");
        code = dataObj.optInt("code");
        favorId = dataObj.optInt("data");
    }

    public int getFavorId() {
        return favorId;
    }
}
