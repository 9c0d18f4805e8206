package com.melverel.cloudoffice.UI.Task.Model;

import android.annotation.SuppressLint;

import com.melverel.cloudoffice.Base.New.DefaultResponse;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * Task 获取任务相关 id 列表
 * </pre>
 */

@SuppressLint("ParcelCreator")
public class TaskUserListResult extends DefaultResponse {

    /**
     * Null until a "list" key is parsed. getList replaces null with an empty list.
     */
    private List<String> list;

    private String userId;

    private int successCode;
    // 是否已加载
    private boolean loaded = false;

    /**
     * Reads the top-level user_id, then defers to the base parse, which calls parseData.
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

    @Override protected void parseData(JSONObject dataObj) {
        if (dataObj != null) {
            if (dataObj.has("list")) {
                list = new ArrayList<>();
                JSONArray array = dataObj.optJSONArray("list");
                // If "list" is present but not an array, array is null and this throws
                // NullPointerException. Non-string items are converted with optString.
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.optString(i));
                }
            }
            if (dataObj.has("success")) {
                successCode = dataObj.optInt("success");
            }
        }
    }

    public List<String> getList() {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        return list;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void markLoaded() {
        this.loaded = true;
    }

    /**
     * True when successCode is zero or above, which includes the default 0 when "success" is
     * missing.
     */
    public boolean isSuccess3() {
        return successCode >= 0;
    }
}
