package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds a list of options; parseJsonObject is empty, so object responses fill nothing here.
 */
public class SimpleOptionModel extends BaseResponse {

    private ArrayList<SimpleOption> items;

    /**
     * Never returns null; the first call installs an empty list that callers can add to.
     */
    public ArrayList<SimpleOption> getItems() {
        MethodBeat.i(36843);
        if (items == null) {
            items = new ArrayList<>();
        }
        MethodBeat.o(36843);
        return items;
    }

    public void setItems(ArrayList<SimpleOption> items) {
        this.items = items;
    }

    @Override
    protected void parseJsonObject(JSONObject json) {
    }

    @Override
    protected void parseJsonArray(JSONArray json) throws JSONException {
        MethodBeat.i(36844);
        super.parseJsonArray(json);
        MethodBeat.o(36844);
    }

    /**
     * One selectable option with a display name, a key and an optional description.
     */
    public static class SimpleOption {

        private String name;

        private String key;

        private String description;

        private boolean selected;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
