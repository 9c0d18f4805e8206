package com.melverel.cloudoffice.UI.Task.Model;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskCountModel extends BaseResponse {

    public int taskToDoCount;
    public int favCount;
    public int applyToDoCount;
    public int reportToDoCount;
    public int doneDoCount;
    public int dynamicCount;
    public int createCount;
    public int finishCount;
    public int calendarCount;


    /**
     * Nothing is parsed past the message when state is not 1; "data" is then assumed present.
     */
    public TaskCountModel(String taskCount) throws JSONException {
        super();
        JSONObject j = new JSONObject(taskCount);
        state = (j.optInt("state") == 1);
        message = j.optString("message");
        if (!state) {
            return;
        }
        JSONObject dataJson = j.optJSONObject("data");
        taskToDoCount = dataJson.optInt("task");
        favCount = dataJson.optInt("fav");
        applyToDoCount = dataJson.optInt("apply");
        reportToDoCount = dataJson.optInt("report");
        doneDoCount = dataJson.optInt("done");
        dynamicCount = dataJson.optInt("other");
        createCount = dataJson.optInt("create");
        finishCount = dataJson.optInt("finish");
        calendarCount = dataJson.optInt("cal");
    }
}
