/*
 * Reads one entry of the pending-request list from JSON into a group id and a count.
 */
package com.melverel.cloudoffice.UI.user.contact.entity;

import org.json.JSONObject;

/**
 * 某个组织下未处理的联系人申请数
 */
public class ContactUnreadItem {

    private String gid;

    private int count;

    /**
     * A null object yields an item with a null gid and a zero count, which getGid turns into an
     * empty string; missing keys give "" and 0 through optString and optInt.
     */
    public static ContactUnreadItem fromJson(JSONObject json) {
        ContactUnreadItem item = new ContactUnreadItem();
        if (json != null) {
            item.gid = json.optString("gid");
            item.count = json.optInt("count");
        }
        return item;
    }

    public String getGid() {
        return gid == null ? "" : gid;
    }

    public int getCount() {
        return count;
    }
}
