/*
 * Parses the unread-request response: base fields first, then each entry of data.list into a
 * ContactUnreadItem, keeping a running total of their counts that an explicit data.count replaces.
 */
package com.melverel.cloudoffice.UI.user.contact.entity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 各组织未处理的联系人申请（红点）数
 */
public class ContactUnreadResult extends BaseResult {

    private int unreadCount;

    private final List<ContactUnreadItem> items = new ArrayList<>();

    public static ContactUnreadResult fromJson(String json) {
        ContactUnreadResult result = new ContactUnreadResult();
        try {
            JSONObject root = new JSONObject(json);
            result.readBaseJson(root);
            JSONObject data = root.optJSONObject("data");
            if (data != null) {
                JSONArray list = data.optJSONArray("list");
                if (list != null) {
                    // A null array slot still adds an item, with an empty gid and a count of 0.
                    for (int i = 0; i < list.length(); i++) {
                        ContactUnreadItem item = ContactUnreadItem.fromJson(list.optJSONObject(i));
                        result.items.add(item);
                        result.unreadCount += item.getCount();
                    }
                }
                // The server's count wins when present; for example, items with counts 2 and 3
                // give 5, but "count": 4 in data makes it 4, and without that key the 5 stays.
                result.unreadCount = data.optInt("count", result.unreadCount);
            }
        } catch (JSONException e) {
            result.state = false;
            result.errorMessage = e.getMessage();
        }
        return result;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public List<ContactUnreadItem> getItems() {
        return items;
    }
}
