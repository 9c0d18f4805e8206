package com.melverel.cloudoffice.UI.Task.Model;

import com.melverel.cloudoffice.UI.Task.Adapter.TaskNoticeAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskNoticeListModel extends BaseResponse {

    public int count;

    public ArrayList<TaskNoticeModel> noticeList;


    public TaskNoticeListModel(String json) throws JSONException {
        // The super(json) constructor sets state before "data" is read here.
        super(json);
        if (state) {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject resultJson = jsonObject.optJSONObject("data");
            count = resultJson.optInt("count");
            JSONArray noticeJsonArray = resultJson.optJSONArray("list");
            if (noticeJsonArray != null) {
                int length = noticeJsonArray.length();
                noticeList = new ArrayList<>(length);

                for (int i = 0; i < length; i++) {
                    TaskNoticeModel taskNoticeModel = new TaskNoticeModel(noticeJsonArray.getJSONObject(i));

                    // TaskNoticeAdapter.cachedStrings is static and is shared across responses, so a nid
                    // seen in any earlier page is skipped here, and each new nid is recorded as it
                    // is added.
                    if (!TaskNoticeAdapter.cachedStrings.contains(taskNoticeModel.getNid())) {
                        TaskNoticeAdapter.cachedStrings.add(taskNoticeModel.getNid());
                        noticeList.add(taskNoticeModel);

                    }
                }
                return;
            }
        }
        // Reached on failure or when there is no list, so noticeList is never null.
        noticeList = new ArrayList<>(1);
    }
}
