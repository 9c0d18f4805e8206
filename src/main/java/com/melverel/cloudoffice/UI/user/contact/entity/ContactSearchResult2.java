package com.melverel.cloudoffice.UI.user.contact.entity;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

public class ContactSearchResult2 extends BaseResult {
    private List<CloudContact> contacts;
    private String cursor;

    /**
     * Creates the list on first call, so callers can add to it without a null check and always get
     * the same list.
     */
    public List<CloudContact> getContacts() {
        MethodBeat.i(62942);
        if (contacts == null) {
            contacts = new ArrayList<>();
        }
        List<CloudContact> list = contacts;
        MethodBeat.o(62942);
        return list;
    }

    /** The organization that was searched */
    private String groupGid;

    public void setGroupGid(String groupGid) {
        this.groupGid = groupGid;
    }

    public String getCursor() {
        return cursor;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    private String keyword;

    /**
     * The search text this result answers.
     */
    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
