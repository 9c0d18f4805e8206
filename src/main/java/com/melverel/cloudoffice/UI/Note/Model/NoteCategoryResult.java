package com.melverel.cloudoffice.UI.Note.Model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NoteCategoryResult {
    private int state;
    private List<NotePadCategory> categories;

    public NoteCategoryResult() {

    }

    /**
     * Builds the result from a server reply that may send "state" either as a number or as a
     * boolean.
     */
    public NoteCategoryResult(JSONObject json) {
        this.state = json.optInt("state");
        // A boolean true overrides optInt, which yields 0 for a boolean value, so both forms end
        // up as state 1.
        if (json.optBoolean("state")) {
            this.state = 1;
        }
        JSONObject dataJson = json.optJSONObject("data");
        List<NotePadCategory> categories = new ArrayList<>();
        // With no "data" object or an empty "list", categories is set to an empty list, never
        // null.
        if (dataJson != null) {
            JSONArray listArray = dataJson.optJSONArray("list");
            if (listArray != null && listArray.length() > 0) {
                for (int i = 0; i < listArray.length(); i++) {
                    JSONObject object = listArray.optJSONObject(i);
                    categories.add(new NotePadCategory(object));
                }
            }
        }
        setCategories(categories);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }


    public List<NotePadCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<NotePadCategory> categories) {
        this.categories = categories;
    }

    public void saveAll() {
        // One failing save stops the loop; categories after it are not saved and the error is only
        // printed.
        try {
            for (int i = 0; i < categories.size(); i++) {
                NotePadCategory category = categories.get(i);
                category.save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
