/*
 * Parses one page of a paged contact list. parse reads the base fields, the server's overall total
 * and the page's contacts, and keeps the offset the caller passed in so the page can be placed in
 * the full list. getCount is the size of this page, taken from the parsed contacts, while getTotal
 * is the total the server reported.
 */
package com.melverel.cloudoffice.UI.user.contact.model;

import com.melverel.cloudoffice.UI.user.contact.entity.BaseResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页加载的一页联系人：本页的起始位置、条数和总数
 */
public class ContactPageResult extends BaseResult {

    private int offset;

    private int total;

    private final List<ContactItem> contacts = new ArrayList<>();

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * The number of contacts on this page.
     */
    public int getCount() {
        return contacts.size();
    }

    public int getTotal() {
        return total;
    }

    public List<ContactItem> getContacts() {
        return contacts;
    }

    /**
     * Reads the base state and, under "data", the total ("count") and the contacts ("list").
     */
    public static ContactPageResult parse(String content, int offset) {
        ContactPageResult result = new ContactPageResult();
        // Set before parsing, so even a failed parse keeps the requested offset.
        result.offset = offset;
        try {
            JSONObject root = new JSONObject(content);
            result.readBaseJson(root);
            JSONObject data = root.optJSONObject("data");
            if (data != null) {
                // A missing count reads as 0.
                result.total = data.optInt("count");
                JSONArray list = data.optJSONArray("list");
                if (list != null) {
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject item = list.optJSONObject(i);
                        // Entries that are not objects are skipped, so getCount can be smaller
                        // than the array's length.
                        if (item != null) {
                            result.contacts.add(new ContactItem(item));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is swallowed: the result keeps whatever was read before the error and
            // is returned anyway.
            e.printStackTrace();
        }
        return result;
    }
}
