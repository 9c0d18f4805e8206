package com.melverel.cloudoffice.UI.user.contact.entity;

import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;

import java.util.ArrayList;
import java.util.List;

public class ContactSearchResult {
    private String name;
    private String code;
    private String icon;
    private String url;
    private int level;
    private List<ContactItem> members;
    private boolean selected;

    /**
     * members stays null until getMembers is called, and selected starts false.
     */
    public ContactSearchResult(String name, String code, String icon, String url, int level) {
        this.name = name;
        this.code = code;
        this.icon = icon;
        this.url = url;
        this.level = level;
    }

    public ContactSearchResult() {

    }

    /**
     * Created on first use, so callers can add members without a null check.
     */
    public List<ContactItem> getMembers() {
        if (members == null) {
            members = new ArrayList<>();
        }
        return members;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
