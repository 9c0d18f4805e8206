package com.melverel.cloudoffice.UI.Task.Model;

import org.json.JSONObject;

public class TaskFileInfo {
    public String sha1;
    public String fileName;
    public String userId;
    public String gid;
    public String pickCode;
    public long fileSize;
    public int fileType;

    /**
     * Every missing key falls back to an empty string, 0 or 0L, so none of these fields is ever
     * null.
     */
    public TaskFileInfo(JSONObject jsonObject) {
        super();

        sha1 = jsonObject.optString("sha1");
        fileName = jsonObject.optString("file_name");
        fileSize = jsonObject.optLong("file_size");
        userId = jsonObject.optString("user_id");
        gid = jsonObject.optString("gid");
        pickCode = jsonObject.optString("pick_code");
        fileType = jsonObject.optInt("file_type");
    }
}
