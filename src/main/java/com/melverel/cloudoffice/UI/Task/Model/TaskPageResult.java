package com.melverel.cloudoffice.UI.Task.Model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskPageResult extends TaskResult {

    int count;
    List<TaskPost> items = new ArrayList<>(25);

    /**
     * On a failed state only state, message and code are set; items stay empty and count is 0.
     */
    public TaskPageResult(String json) throws JSONException {
        MethodBeat.i(83479);
        JSONObject jsonObject = new JSONObject(json);
        this.state = jsonObject.optInt("state") == 1;
        this.message = jsonObject.optString("message");
        this.code = jsonObject.optInt("code");
        if (!this.state) {
            MethodBeat.o(83479);
            return;
        }
        // getJSONObject throws if a successful response has no "data" object.
        JSONObject data = jsonObject.getJSONObject("data");
        this.count = data.optInt("count");
        JSONArray array = data.optJSONArray("list");
        // A missing list leaves items empty while count may still be nonzero.
        if (array == null) {
            MethodBeat.o(83479);
            return;
        }
        final int size = array.length();
        for (int pos = 0; pos < size; pos++) {
            final JSONObject object = array.getJSONObject(pos);
            final TaskPost post = new TaskPost(object);
            this.items.add(post);
        }
        MethodBeat.o(83479);
    }

    public List<TaskPost> getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }
}
