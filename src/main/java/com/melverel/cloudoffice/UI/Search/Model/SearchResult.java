package com.melverel.cloudoffice.UI.Search.Model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchResult {

    private int count;

    private int state;

    private String message;

    private int code;

    private List<SearchItem> items;

    public int getCount() {
        return this.count;
    }

    public void setCount(int i) {
        this.count = i;
    }

    public List<SearchItem> getItems() {
        return this.items;
    }

    public void setItems(List<SearchItem> list) {
        this.items = list;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int i) {
        this.state = i;
    }

    public void setCode(int i) {
        this.code = i;
    }

    /**
     * A state other than 1 gives an empty, non-null item list and leaves count at 0. With state 1,
     * a missing "data" or "list" throws a NullPointerException, because the opt calls return null.
     * Every item is parsed with the same module value i.
     */
    public static SearchResult parse(JSONObject jSONObject, int i, String str, int i2) {
        MethodBeat.i(70633);
        SearchResult searchResult = new SearchResult();
        int optInt = jSONObject.optInt("state");
        searchResult.setState(optInt);
        searchResult.setMessage(jSONObject.optString("message"));
        searchResult.setCode(jSONObject.optInt("code"));
        List<SearchItem> arrayList = new ArrayList<>();
        if (optInt == 1) {
            JSONObject optJSONObject = jSONObject.optJSONObject("data");
            searchResult.setCount(optJSONObject.optInt("count"));
            JSONArray optJSONArray = optJSONObject.optJSONArray("list");
            // Entries that are not objects come back as null from optJSONObject, and the item
            // parser receives that null.
            int length = optJSONArray.length();
            for (int i3 = 0; i3 < length; i3++) {
                arrayList.add(SearchItem.parseModuleItem(optJSONArray.optJSONObject(i3), i, str, i2));
            }
        }
        searchResult.setItems(arrayList);
        MethodBeat.o(70633);
        return searchResult;
    }
}
