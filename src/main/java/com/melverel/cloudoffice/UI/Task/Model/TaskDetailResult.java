package com.melverel.cloudoffice.UI.Task.Model;

import android.annotation.SuppressLint;

import com.melverel.cloudoffice.Base.New.DefaultResponse;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.Task.event.TaskStats;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pairs the parsed stats in "data" with the top-level user_id.
 */
@SuppressLint("ParcelCreator")
public class TaskDetailResult extends DefaultResponse {

    private TaskStats detail;

    private String userId;


    /**
     * user_id is read before the base parse. If it is absent, userId stays null.
     */
    @Override
    public <M extends JsonResponse> M parse(String json) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("user_id")) {
                userId = jsonObject.optString("user_id");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return super.parse(json);
    }

    public TaskStats getDetail() {
        return detail;
    }

    @Override
    protected void parseData(JSONObject dataObj) {
        if (dataObj != null)
            detail = new TaskStats(dataObj);
    }

}
