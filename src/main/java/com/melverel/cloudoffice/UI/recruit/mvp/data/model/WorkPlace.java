package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WorkPlace extends BaseResponse implements Serializable {

    private List<WorkPlaceItem> items;

    @Override
    protected void parseJsonObject(JSONObject object) {
        MethodBeat.i(36886);
        if (object == null || !object.has("work_place") || object.optJSONObject("work_place") == null) {
            addItem("", YYWCloudOfficeApplication.getInstance().getString(R.string.default_work_place));
            MethodBeat.o(36886);
            return;
        }
        JSONObject jsonObject = object.optJSONObject("work_place");
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            addItem(key, jsonObject.optString(key));
        }
        MethodBeat.o(36886);
    }

    @Override
    protected void parseJsonArray(JSONArray array) {

    }

    private void addItem(String key, String value) {
        MethodBeat.i(36887);
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(new WorkPlaceItem(key, value));
        MethodBeat.o(36887);
    }
    public ArrayList<String> getValues(){
        MethodBeat.i(36888);
        ArrayList<String> array = new ArrayList<>();
        for (WorkPlaceItem item : items) {
            array.add(item.value);
        }
        MethodBeat.o(36888);
        return array;
    }
    public List<WorkPlaceItem> getItems() {
        return items;
    }

    public class WorkPlaceItem implements Serializable {

        public WorkPlaceItem(String key, String value) {
            MethodBeat.i(36695);
            setKey(key);
            setValue(value);
            MethodBeat.o(36695);
        }

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        private String key;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
