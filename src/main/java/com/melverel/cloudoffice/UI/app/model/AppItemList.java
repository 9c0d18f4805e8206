package com.melverel.cloudoffice.UI.app.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.DefaultResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppItemList extends DefaultResponse {

    private List<AppItem> items;

    /**
     * The list is created lazily on the first element, so an empty array leaves items null.
     */
    @Override
    protected void parseArray(JSONArray files) {
        MethodBeat.i(46396);
        for (int i = 0; i < files.length(); i++) {
            JSONObject item = files.optJSONObject(i);
            if (items == null) {
                this.items = new ArrayList<>();
            }
            // A null JSON element still adds an AppItem, one whose fields are all left at their
            // defaults.
            items.add(new AppItem(item));
        }
        MethodBeat.o(46396);
    }

    @Override
    protected void parseObject(JSONObject result) {

    }

    public List<AppItem> getItems() {
        MethodBeat.i(46397);
        // When nothing was parsed, this returns a fresh empty list each time; adding to it does
        // not change this object.
        List<AppItem> appItems = items == null ? new ArrayList<>() : items;
        MethodBeat.o(46397);
        return appItems;
    }
}
