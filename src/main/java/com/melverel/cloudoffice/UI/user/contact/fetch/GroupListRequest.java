package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult;
import com.melverel.cloudoffice.UI.user.contact.event.RemarkEvent;

/**
 * Same category request as CategoryBaseRequest, but the reply is parsed into a contact list and
 * sent through RemarkEvent instead of RoleEvent.
 */
public class GroupListRequest extends CategoryBaseRequest {

    public GroupListRequest(Context context, String groupId) {
        super(context, groupId);
    }

    @Override
    public Object parseResponse(int status, String data) {
        // Uses the target group and category set earlier through resolveHost and toTestDomain;
        // either may be null if those were not called.
        ContactListResult result = ContactListResult.parse(targetGroupId, data);

        RemarkEvent.send(result, getView());
        return null;
    }

    @Override
    public void onFailure(int statusCode, String error) {
        ContactListResult result = new ContactListResult();
        result.state = false;
        result.errorCode = statusCode;
        result.errorMessage = error;
        RemarkEvent.send(result, getView());
    }
}
