package com.melverel.cloudoffice.UI.Task.Model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The counts of the office page's task tabs, by the tab's key in "data" (for example "task",
 * "apply", "report").
 */
public class TaskCountsModel extends BaseTaskModel {
    private final Map<String, Integer> counts = new LinkedHashMap<>();

    public TaskCountsModel(String json) throws JSONException {
        JSONObject js = new JSONObject(json);
        success = js.optInt("state") == 1 || js.optBoolean("state");
        message = js.optString("message");
        code = js.optInt("code");
        JSONObject data = js.optJSONObject("data");
        if (data != null) {
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                counts.put(key, data.optInt(key));
            }
        }
    }
}
