package com.melverel.cloudoffice.UI.Message.api.response;

import android.content.Context;

import com.melverel.cloudoffice.Base.New.JsonResponse;

/**
 * The recent contact info response of the chat part; the state, code and message of the reply.
 */
public class RecentContactInfoResponse extends JsonResponse {

    private Context context;
    private String groupId;

    public RecentContactInfoResponse() {
    }

    public RecentContactInfoResponse(boolean state, int code, String message) {
        super(state, code, message);
    }

    public RecentContactInfoResponse(Context context, String groupId) {
        this.context = context;
        this.groupId = groupId;
    }

    public RecentContactInfoResponse(boolean state, int code, String message, String groupId) {
        super(state, code, message);
        this.groupId = groupId;
    }

    public int getStatusCode() {
        return getCode();
    }
}
