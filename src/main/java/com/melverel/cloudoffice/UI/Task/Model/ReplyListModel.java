package com.melverel.cloudoffice.UI.Task.Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a task's replies: state, message and code of the answer, the replies of the page
 * ("data" → "list") and how many there are in all ("count").
 */
public class ReplyListModel extends BaseTaskModel {
    private final List<ReplyModel> list = new ArrayList<>();
    private int count;

    public ReplyListModel(String json) throws JSONException {
        JSONObject js = new JSONObject(json);
        success = js.optInt("state") == 1 || js.optBoolean("state");
        message = js.optString("message");
        code = js.optInt("code");
        if (!success) {
            return;
        }
        JSONObject data = js.optJSONObject("data");
        JSONArray array = data != null ? data.optJSONArray("list") : js.optJSONArray("data");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject reply = array.optJSONObject(i);
                if (reply != null) {
                    list.add(new ReplyModel(reply));
                }
            }
        }
        count = data != null && data.has("count") ? data.optInt("count") : list.size();
    }
}
