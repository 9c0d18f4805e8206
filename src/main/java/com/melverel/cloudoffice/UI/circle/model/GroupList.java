package com.melverel.cloudoffice.UI.circle.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Group list built from a JSON array; parseObject does nothing here.
 */
public class GroupList extends JsonResponse {

    private ArrayList<GroupItem> groups;

    @Override
    protected void parseObject(JSONObject result) {

    }

    public GroupList() {

    }

    public GroupList(boolean success, int code, String message) {
        super(success, code, message);
    }

    /**
     * groups stays null until parseArray runs. Each call replaces the list, and a null element
     * from optJSONObject is passed to GroupItem.parseObject.
     */
    @Override
    protected void parseArray(JSONArray result) {
        MethodBeat.i(87771);
        groups = new ArrayList<GroupItem>();
        for (int i = 0; i < result.length(); i++) {
            JSONObject obj = result.optJSONObject(i);
            GroupItem item = new GroupItem();
            item.parseObject(obj);
            groups.add(item);
        }
        MethodBeat.o(87771);
    }

    public ArrayList<GroupItem> getGroups() {
        return groups;
    }

}
