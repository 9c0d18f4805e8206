package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.model.ContactEmptyResponse;

/**
 * As in ContactItemsRequest, the success handler builds an error response and the error handler
 * parses JSON.
 */
public class ContactUserRequest extends ListPresenter {

    /** The organization the code is submitted to; empty means the current one */
    private String groupId;

    @Override
    protected Object parseFailureResponse(int status, String data) {
        return buildErrorResult(status, data);
    }

    @Override
    protected Object parseError(int status, String data) {
        return parseJson(status, data);
    }

    public ContactUserRequest(Context context) {
        super(context);
    }

    protected ContactEmptyResponse parseJson(int status, String data) {
        return (ContactEmptyResponse) new ContactEmptyResponse().parse(data);
    }

    protected ContactEmptyResponse buildErrorResult(int status, String data) {
        return new ContactEmptyResponse(false, status, data);
    }

    @Override
    public String detach() {
        return TextUtils.isEmpty(groupId) ? buildKey(R.string.s1) : formatString(groupId, R.string.s1);
    }

    /**
     * Sets the group id for this request and sends a POST; "code" is only added when it is
     * non-empty, so it is otherwise left out of the request.
     */
    public void submitCode(String gid, String userId, String code) {
        this.groupId = gid;
        params.put("user_id", userId);
        if (!TextUtils.isEmpty(code)) {
            params.put("code", code);
        }
        executeRequest(HttpMethod.Post);
    }
}
