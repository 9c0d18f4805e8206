package com.melverel.cloudoffice.UI.Task.Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToDoCountResponse extends BaseResponse {

    public int allToDoCount;
    public int taskToDoCount;
    public int reportToDoCount;
    public int noticeToDoCount;

    private boolean isDefaultTaskTab = true;//默认是任务标签

    /**
     * Counts are filled only when state is true and data has at least three entries; otherwise
     * every count stays 0. A missing "data" array makes length() throw NullPointerException.
     */
    public ToDoCountResponse(String json) throws JSONException {
        JSONObject rawData = new JSONObject(json);
        this.state = rawData.optInt("state") == 1;
        this.message = rawData.optString("message");

        if (state) {
            JSONArray dataArr = rawData.optJSONArray("data");
            if (dataArr.length() >= 3) {
                taskToDoCount = dataArr.optInt(0);
                reportToDoCount = dataArr.optInt(1);
                noticeToDoCount = dataArr.optInt(2);
                // Example: counts 0, 2 and 1 give allToDoCount = 3 and switch the default tab away
                // from tasks.
                allToDoCount = taskToDoCount + reportToDoCount + noticeToDoCount;
                if (taskToDoCount == 0 && reportToDoCount > 0) {
                    isDefaultTaskTab = false;
                }
            }
        }
    }

    public boolean isDefaultTaskTab() {
        return isDefaultTaskTab;
    }
}
