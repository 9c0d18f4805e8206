package com.melverel.cloudoffice.UI.user.contact.entity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactInviteWrapper extends ContactBaseModel {
    public int count;

    private ArrayList invites;

    /**
     * Never returns null. The list is created on first use.
     */
    public ArrayList getInvites() {
        if (this.invites == null) {
            this.invites = new ArrayList();
        }

        return this.invites;
    }

    /**
     * 解析邀请列表
     */
    public static ContactInviteWrapper fromJson(String content) {
        ContactInviteWrapper wrapper = new ContactInviteWrapper();
        try {
            JSONObject root = new JSONObject(content);
            wrapper.parseFrom(root);
            JSONObject dataObj = root.optJSONObject("data");

            // Without data, count stays 0 and the invite list stays empty.
            if (dataObj == null) {
                return wrapper;
            } else {
                // count is the server's figure, not the list size. Non-object entries are skipped,
                // so the two can differ.
                wrapper.count = dataObj.optInt("count");

                JSONArray invitesArray = dataObj.optJSONArray("list");
                if (invitesArray != null) {
                    for (int i = 0; i < invitesArray.length(); i++) {
                        JSONObject obj = invitesArray.optJSONObject(i);
                        if (obj != null) {
                            wrapper.getInvites().add(new ContactInvite(obj));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return wrapper;
    }
}
