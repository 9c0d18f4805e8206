package com.melverel.cloudoffice.UI.Task.Model;

import android.annotation.SuppressLint;

import com.melverel.cloudoffice.Base.New.DefaultResponse;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.Task.event.TaskStats;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Task 统计数量请求返回
 */

@SuppressLint("ParcelCreator")
public class TaskCountResult extends DefaultResponse {

    /**
     * Filled by parseData when data is an object. When data is a number, it goes to count instead.
     */
    private TaskStats detail;

    private int count;

    public int getCount() {
        return count;
    }

    /**
     * "data" may be a bare integer or an object. An integer is stored in count here before the
     * base parse runs. A JSON error is logged and parsing still continues.
     */
    @Override
    public <M extends JsonResponse> M parse(String json) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("data")) {
                if (jsonObject.opt("data") instanceof Integer) {
                    count = jsonObject.optInt("data");
                }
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
