package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactList;
import com.melverel.cloudoffice.UI.user.contact.event.ContactListEvent;

/**
 * Fetches user info for the given ids and posts the result, or a failed result, on
 * ContactListEvent.
 */
public class UserInfoRequest extends ContactBaseRequest {

    public UserInfoRequest(Context context, String gid, String userId) {
        super(context, gid);
        params.put("user_ids", userId);
    }

    @Override
    public Object parseResponse(int status, String data) {
        // The result is posted as an event and also returned to the caller.
        ContactList result = ContactList.parse(data);
        ContactListEvent.post(result);
        return result;
    }

    @Override
    public void onFailure(int statusCode, String error) {
        ContactList result = new ContactList();
        result.setErrorCode(statusCode);
        result.setErrorMessage(error);
        result.setState(false);
        ContactListEvent.post(result);
    }

    @Override
    public String detach() {
        return getStringRes(R.string.bdi);
    }
}
