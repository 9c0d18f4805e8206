package com.melverel.cloudoffice.UI.Search.Model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * Section header in mixed search results. item_type is kept as a string here, although SearchItem
 * reads the same key as an int to decide that the entry is a header.
 */
public class SearchHeader {

    private int count;

    private String itemUrl;

    private String itemTitle;

    private String itemType;

    private String name;

    private int type;

    public int getCount() {
        return this.count;
    }

    public void setCount(int i) {
        this.count = i;
    }

    public String getItemUrl() {
        return this.itemUrl;
    }

    public void setItemUrl(String str) {
        this.itemUrl = str;
    }

    public String getItemTitle() {
        return this.itemTitle;
    }

    public void setItemTitle(String str) {
        this.itemTitle = str;
    }

    public void setItemType(String str) {
        this.itemType = str;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String str) {
        this.name = str;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int i) {
        this.type = i;
    }

    /**
     * Missing keys give 0 or "" rather than null, so the getters never return null after parsing.
     */
    public static SearchHeader parse(JSONObject jSONObject) {
        MethodBeat.i(70625);
        SearchHeader searchHeader = new SearchHeader();
        searchHeader.setCount(jSONObject.optInt("count"));
        searchHeader.setItemUrl(jSONObject.optString("item_url"));
        searchHeader.setItemTitle(jSONObject.optString("item_title"));
        searchHeader.setItemType(jSONObject.optString("item_type"));
        searchHeader.setName(jSONObject.optString("name"));
        searchHeader.setType(jSONObject.optInt("type"));
        MethodBeat.o(70625);
        return searchHeader;
    }

    @Override
    public String toString() {
        MethodBeat.i(70626);
        // type is left out of this string.
        String str = "SearchHeaderModel{count=" + this.count + ", item_url='" + this.itemUrl + "', item_title='" + this.itemTitle + "', item_type='" + this.itemType + "', name='" + this.name + "'}";
        MethodBeat.o(70626);
        return str;
    }
}
