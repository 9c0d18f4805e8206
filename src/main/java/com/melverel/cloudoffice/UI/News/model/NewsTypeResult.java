package com.melverel.cloudoffice.UI.News.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of a news type query; state and message shadow the base class values and are set only by
 * parseResponse.
 */
public class NewsTypeResult extends BaseResponse {

    private int state;
    private String message;
    private TypeData itemModel;

    public class TypeItem implements Serializable {
        private int type;
        private String value;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public class TypeData implements Serializable {
        private List<TypeItem> items;

        public List<TypeItem> getItems() {
            return items;
        }

        public void setItems(List<TypeItem> items ) {
            this.items = items;
        }
    }

    @Override
    public boolean getState() {
        return state == 1;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    public TypeData getItemModel() {
        return itemModel;
    }

    public void setItemModel(TypeData itemModel) {
        this.itemModel = itemModel;
    }

    /**
     * Fills this instance's fields but returns a new, empty NewsTypeResult, so callers must read
     * state and the items from the receiver, not from the returned object. Parse errors are logged
     * and leave fields partly set.
     */
    public NewsTypeResult parseResponse(String content) {
        NewsTypeResult result = new NewsTypeResult();
        try {
            JSONObject json = new JSONObject(content);
            state = json.optInt("state");
            message = json.optString("message");
            if (json.has("data")) {
                // itemModel is replaced as soon as "data" exists, even if it lacks "type_list", in
                // which case its items stay null.
                itemModel = new TypeData();
                JSONObject data = json.optJSONObject("data");
                if (data != null && data.has("type_list")) {
                    JSONArray array = data.optJSONArray("type_list");
                    if (array != null) {
                        List<TypeItem> itemModels = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.optJSONObject(i);
                            TypeItem item = new TypeItem();
                            // optJSONObject returns null for a non-object entry, and this call
                            // would then throw NullPointerException, which the catch does not
                            // handle.
                            item.setType(object.optInt("type"));
                            item.setValue(object.optString("value"));
                            itemModels.add(item);
                        }
                        itemModel.setItems(itemModels);
                    }
                    setItemModel(itemModel);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }
}
