package com.melverel.cloudoffice.UI.Message.api.response;

import android.content.Context;

import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.RecentContactBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The recent contact response of the chat part: one contact row, built from the data object the
 * same way the recent chats list builds its rows.
 */
public class RecentContactResponse extends JsonResponse {

    private Context context;
    private String groupId;
    private RecentContact contact;
    private String contactId;

    public RecentContactResponse() {
    }

    public RecentContactResponse(Context context, String groupId) {
        this.context = context;
        this.groupId = groupId;
    }

    public RecentContactResponse(boolean state, int code, String message, String groupId) {
        super(state, code, message);
        this.groupId = groupId;
    }

    @Override
    protected void parseData(JSONObject json) throws JSONException {
        contactId = json.optString("contact_id");
        contact = new RecentContactBuilder().buildContact(json);
    }

    public RecentContact getContact() {
        return contact;
    }

    public String getContactId() {
        return contactId;
    }
}
