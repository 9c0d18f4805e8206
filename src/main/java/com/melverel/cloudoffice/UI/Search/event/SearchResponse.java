package com.melverel.cloudoffice.UI.Search.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Search.Model.SearchHeader;
import com.melverel.cloudoffice.UI.Search.Model.SearchItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchResponse {
    private int state;

    private int code;

    private  String message;

    private List<SearchItem> items;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    private List<SearchHeader> groups;

    public SearchResponse() {

    }

    public SearchResponse(int state, int code, String message) {
        this.state = state;
        this.code = code;
        this.message = message;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<SearchItem> getItems() {
        return items;
    }

    public List<SearchHeader> getGroups() {
        return groups;
    }

    public void setGroups(List<SearchHeader> groups) {
        this.groups = groups;
    }

    public void setItems(List<SearchItem> items) {
        this.items = items;
    }

    /**
     * Builds a response from a server reply; items and groups are always non-null, and stay empty
     * unless state is 1.
     */
    public static SearchResponse parseResponse(JSONObject result, String key, int type) {
        MethodBeat.i(70636);
        SearchResponse response = new SearchResponse();
        response.setCode(result.optInt("code"));
        response.setMessage(result.optString("message"));
        response.setState(result.optInt("state"));
        List<SearchItem> items = new ArrayList<>();
        List<SearchHeader> headers = new ArrayList<>();

        // A data array is read only on success; if "data" is missing while state is 1, data is
        // null and length() throws.
        if (response.getState() == 1) {
            JSONArray data = result.optJSONArray("data");
            int count = data.length();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    SearchItem item = SearchItem.parseItem(data.optJSONObject(i), key, type);
                    // Items of type 0 are group headers: they go into both lists, so groups is a
                    // subset of items in the same order.
                    if (item.getItemType() == 0) {
                        headers.add(item.getHeader());
                    }
                    items.add(item);
                }
            }
        }
        // Set even when empty, so callers can call size() without a null check.
        response.setGroups(headers);
        response.setItems(items);
        MethodBeat.o(70636);
        return response;
    }

}
