package com.melverel.cloudoffice.UI.Me.entity.file;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the recycle bin: the files of the page and the total count in the bin.
 */
public class RecycleListResult {
    private int total;
    private final List<FileListItem> list = new ArrayList<>();

    public RecycleListResult(String json) throws org.json.JSONException {
        JSONObject data = new JSONObject(json).optJSONObject("data");
        if (data != null) {
            total = data.optInt("count");
            JSONArray array = data.optJSONArray("list");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    list.add(new FileListItem(array.getJSONObject(i)));
                }
            }
        }
    }

    public int getTotal() {
        return total;
    }

    public List<FileListItem> getList() {
        return list;
    }
}
