package com.melverel.cloudoffice.UI.Note.Model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotePadListResult {
    private int code;
    private int state;
    private String message;
    private boolean hasNext;
    private List<NotePadListItem> items;
    private int count;
    private String cid;

    /**
     * cid and savedCount are passed to every item so each list entry knows its category and the
     * local count.
     */
    public NotePadListResult(JSONObject json, String cid, int savedCount) {
        this.cid = cid;
        this.state = json.optInt("state");
        // Boolean "state" true maps to 1, the same rule as the numeric form.
        if (json.optBoolean("state")) {
            this.state = 1;
        }
        this.code = json.optInt("code");
        this.message = json.optString("message");
        JSONObject dataJson = json.optJSONObject("data");
        List<NotePadListItem> items = new ArrayList<>();
        // hasNext and count stay false and 0 when the reply has no "data" object.
        if (dataJson != null) {
            this.hasNext = dataJson.optBoolean("hasnext");
            this.count = dataJson.optInt("count");
            JSONArray listArray = dataJson.optJSONArray("list");
            if (listArray != null && listArray.length() > 0) {
                for (int i = 0; i < listArray.length(); i++) {
                    JSONObject object = listArray.optJSONObject(i);
                    items.add(NotePadListItem.fromJson(object, cid, savedCount));
                }
            }
        }
        this.items = items;
    }

    public int getState() {
        return state;
    }

    public List<NotePadListItem> getItems() {
        return items;
    }

    public boolean hasNext() {
        return hasNext;

    }

    public int getCount() {
        return count;
    }

    public void saveAll() {
        // Saves items one by one; the row id returned by save is not used.
        for (int i = 0; i < getItems().size(); i++) {
            NotePadListItem item = getItems().get(i);
            long save = item.save();
        }
    }
}
