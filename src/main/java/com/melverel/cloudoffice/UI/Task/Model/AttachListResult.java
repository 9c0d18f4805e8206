package com.melverel.cloudoffice.UI.Task.Model;

import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Attachment list parsed from a response. pickCodes and attachIds are comma-joined views of the
 * same list, in list order.
 */
public class AttachListResult extends TaskResult {

    /**
     * 附件个数
     */
    public int count = 0;
    public StringBuilder pickCodes = new StringBuilder();
    public StringBuilder attachIds = new StringBuilder();
    public ArrayList<AttachFile> attachList = new ArrayList<>(10);
    public long size;
    public String sizeStr;

    public AttachListResult() {
    }

    /**
     * Without a "data" object, the response is read as a bare status with state, message and code,
     * and no list. A JSON error is logged and leaves the fields partly filled.
     */
    public AttachListResult(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONObject dataObject = jsonObject.optJSONObject("data");
            if (dataObject == null) {
                boolean state = jsonObject.optInt("state") == 1;
                setState(state);
                setMessage(jsonObject.optString("message"));
                setCode(jsonObject.optInt("code"));
                return;
            }
            count = dataObject.optInt("count");
            size = dataObject.optLong("size");
            sizeStr = DisplayUtil.formatFileSize(size, 0);
            JSONArray jsonArray = dataObject.optJSONArray("list");
            // A missing "list" still keeps the count and size read above, with an empty
            // attachList.
            if (jsonArray == null) {
                return;
            }
            int length = jsonArray.length();
            JSONObject file;
            AttachFile attachFiles;
            for (int i = 0; i < length; i++) {
                file = jsonArray.getJSONObject(i);
                attachFiles = new AttachFile(file);
                attachList.add(attachFiles);
                pickCodes.append(attachFiles.pickCode).append(",");
                attachIds.append(attachFiles.id).append(",");
            }
            // Only attachIds loses its trailing comma. pickCodes keeps it, so three files give
            // "a,b,c," and "1,2,3".
            if (attachIds.length() > 0) {
                attachIds.replace(attachIds.lastIndexOf(","), attachIds.length(), "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Here the array sits under "data" at the top level, not under "list". Unlike the string
     * constructor, JSON errors propagate to the caller.
     */
    public AttachListResult(JSONObject object) throws JSONException {
        count = object.optInt("count");
        size = object.optLong("size");
        sizeStr = DisplayUtil.formatFileSize(size, 0);
        JSONArray jsonArray = object.optJSONArray("data");
        if (jsonArray == null) {
            return;
        }
        int length = jsonArray.length();
        JSONObject file;
        AttachFile attachFiles;
        for (int i = 0; i < length; i++) {
            file = jsonArray.getJSONObject(i);
            attachFiles = new AttachFile(file);
            attachList.add(attachFiles);
            pickCodes.append(attachFiles.pickCode).append(",");
            attachIds.append(attachFiles.id).append(",");
        }
        if (attachIds.length() > 0) {
            attachIds.replace(attachIds.lastIndexOf(","), attachIds.length(), "");
        }
    }

    /**
     * Does not parse. It returns a new result whose message is the raw string, and this instance
     * is left unchanged.
     */
    public AttachListResult fromJsonString(String jsonString) {
        AttachListResult result = new AttachListResult();
        result.setMessage(jsonString);
        return result;
    }

}
