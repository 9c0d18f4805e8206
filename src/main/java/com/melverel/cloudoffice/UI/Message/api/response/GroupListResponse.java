/*
 * Collects Tgroup objects from a group list reply by overriding the JsonResponse parsing hooks.
 * When data is an object, parseObject passes its "list" array to parseArray, which turns each item
 * into a Tgroup with GroupListResult.
 */
package com.melverel.cloudoffice.UI.Message.api.response;

import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.model.GroupListResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The group list response of the chat part: the chats (tgroups) in "data" (an array, or an object with "list").
 */
public class GroupListResponse extends JsonResponse {

    public GroupListResponse() {
    }

    private java.util.List<Tgroup> groups = new ArrayList<>();

    public java.util.List<Tgroup> getGroups() {
        return groups;
    }

    public GroupListResponse(boolean state, int code, String message) {
        super(state, code, message);
    }

    /**
     * Alias of getCode for callers that expect the name status code.
     */
    public int getStatusCode() {
        return getCode();
    }

    @Override
    protected void parseObject(JSONObject json) throws JSONException {
        JSONArray list = json.optJSONArray("list");
        if (list != null) {
            parseArray(list);
        }
    }

    @Override
    protected void parseArray(JSONArray data) throws JSONException {
        // One parser instance is reused for every item of the array.
        GroupListResult parser = new GroupListResult();
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            // Entries that are not objects, and objects without a name, are skipped, so groups can
            // be shorter than the array: three items with one lacking a name give two groups.
            if (item != null && item.has("name")) {
                groups.add(parser.parseGroup(item));
            }
        }
    }
}
