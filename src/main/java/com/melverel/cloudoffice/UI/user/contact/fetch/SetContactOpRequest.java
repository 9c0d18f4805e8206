package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactMoveResult;
import com.melverel.cloudoffice.UI.user.contact.event.GroupEvent;

/**
 * Enables or disables an operation for a user in a group and reports it as a GroupEvent.
 */
public class SetContactOpRequest extends ContactBaseRequest {

    private String userId;
    private boolean enabled;

    public SetContactOpRequest(Context context, String groupId, String userId, boolean enabled) {
        super(context, groupId);
        this.userId = userId;
        this.enabled = enabled;
        params.put("user_id", userId);
        // The flag is inverted on the wire: enabled sends "0", disabled sends "1".
        params.put("op", enabled ? "0" : "1");
    }

    @Override
    public Object parseResponse(int statusCode, final String content) {
        ContactMoveResult result = ContactMoveResult.parse(content);
        result.userId = userId;
        result.enabled = enabled;
        GroupEvent.send(result, getView());
        return null;
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        ContactMoveResult result = new ContactMoveResult();
        result.state = false;
        result.errorCode = errorCode;
        result.errorMessage = errorMessage;
        // The failure result still carries userId and enabled so listeners can revert the right
        // item.
        result.userId = userId;
        result.enabled = enabled;
        GroupEvent.send(result, getView());
    }

    @Override
    public String detach() {
        return getStringRes(R.string.be2);
    }
}
