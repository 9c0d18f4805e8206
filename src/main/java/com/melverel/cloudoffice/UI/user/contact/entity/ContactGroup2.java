package com.melverel.cloudoffice.UI.user.contact.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactGroup2 extends BaseResult {
    private boolean isSet;
    private int status;

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Parse errors are only printed. A partly filled result is returned, never null.
     */
    public static ContactGroup2 fromJson(String jsnString) {
        ContactGroup2 result = new ContactGroup2();
        try {
            JSONObject json = new JSONObject(jsnString);
            result.readBaseJson(json);
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                // Only the integer 1 counts as set. An absent or any other value leaves isSet
                // false.
                result.isSet = data.optInt("is_set") == 1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
