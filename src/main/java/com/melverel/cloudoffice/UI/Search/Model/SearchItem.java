package com.melverel.cloudoffice.UI.Search.Model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * Exactly one of header, file or schedule is set, depending on the type or module that was parsed.
 */
public class SearchItem {

    private int itemType;

    private SearchHeader header;

    private SearchFile file;

    private SearchSchedule schedule;

    private int module;

    public int getItemType() {
        return this.itemType;
    }

    public void setItemType(int i) {
        this.itemType = i;
    }

    public SearchHeader getHeader() {
        return this.header;
    }

    /** The row type of the mixed result list: 0 header, 3 file, 5 footer, others tasks. */
    public int getViewType() {
        return this.itemType;
    }

    public SearchHeader getSearchHeader() {
        return this.header;
    }

    public void setHeader(SearchHeader searchHeader) {
        this.header = searchHeader;
    }

    public SearchFile getFile() {
        return this.file;
    }

    public void setFile(SearchFile searchFile) {
        this.file = searchFile;
    }

    public SearchSchedule getSchedule() {
        return this.schedule;
    }

    public void setSchedule(SearchSchedule searchSchedule) {
        this.schedule = searchSchedule;
    }

    public int getModule() {
        return this.module;
    }

    public void setModule(int i) {
        this.module = i;
    }

    // Item types 0 and 5 are headers, 3 is a file, anything else a schedule entry.
    public static SearchItem parseItem(JSONObject jSONObject, String str, int i) {
        MethodBeat.i(70630);
        SearchItem searchItem = new SearchItem();
        searchItem.setItemType(jSONObject.optInt("item_type"));
        if (searchItem.getItemType() == 0) {
            searchItem.setHeader(SearchHeader.parse(jSONObject));
        } else if (searchItem.getItemType() == 3) {
            searchItem.setFile(SearchFile.parse(jSONObject, str, i));
        } else if (searchItem.getItemType() == 5) {
            searchItem.setHeader(SearchHeader.parse(jSONObject));
        } else {
            searchItem.setSchedule(SearchSchedule.parse(jSONObject, str, i));
        }
        MethodBeat.o(70630);
        return searchItem;
    }

    /**
     * The kind of item is chosen from the caller's module rather than from the JSON: module 3
     * means a file, and any other module means a schedule. itemType stays 0 here.
     */
    public static SearchItem parseModuleItem(JSONObject jSONObject, int i, String str, int i2) {
        MethodBeat.i(70631);
        SearchItem searchItem = new SearchItem();
        searchItem.setModule(i);
        if (searchItem.getModule() == 3) {
            searchItem.setFile(SearchFile.parse(jSONObject, str, i2));
        } else {
            searchItem.setSchedule(SearchSchedule.parse(jSONObject, str, i2));
        }
        MethodBeat.o(70631);
        return searchItem;
    }
}
