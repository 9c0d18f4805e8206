package com.melverel.cloudoffice.UI.Task.Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileListResponse extends BaseResponse {
    public ArrayList<TaskFileInfo> files = new ArrayList<>(5);
    int fileCount;

    /**
     * files is always non-null and is left empty when state is false or data is absent. If "data"
     * is present but has no "list" array, files is left empty as well.
     */
    public FileListResponse(String json) throws JSONException {
        JSONObject obj = new JSONObject(json);
        this.state = obj.optInt("state") == 1;
        this.code = obj.optInt("code");
        this.message = obj.optString("message");
        if (state) {
            JSONObject dataObj = obj.optJSONObject("data");//注意这里是个JSONObject
            if (dataObj != null) {
                JSONArray filesObj = dataObj.optJSONArray("list");
                fileCount = filesObj == null ? 0 : filesObj.length();
                for (int i = 0; i < fileCount; i++) {
                    // A list entry that is not an object gives null here, and the TaskFileInfo
                    // constructor then throws NullPointerException.
                    TaskFileInfo m = new TaskFileInfo(filesObj.optJSONObject(i));
                    files.add(m);
                }
            }
        }
    }
}
