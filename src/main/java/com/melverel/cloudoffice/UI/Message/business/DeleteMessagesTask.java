/*
 * Sends a delete request for a contact's messages. Once the reply is parsed and reports success,
 * it removes each deleted message id from the local MessageStore.
 */
package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.Util.HttpUtils;

/**
 * Deletes messages of a contact on the server (the request of DeleteChatLogBusiness) and, on success, from the local store.
 */
public class DeleteMessagesTask extends MessageTask<JsonResponse> {
    private String mids;
    private String contactId;

    public DeleteMessagesTask(RequestParams params, Context context, String mids, String contactId) {
        super(params, context);
        this.mids = mids;
        this.contactId = contactId;
    }

    @Override
    public String getTitle() {
        return HttpUtils.buildUserUrl(new int[]{2131165222});
    }

    @Override
    protected JsonResponse createResult() {
        return new JsonResponse();
    }

    @Override
    protected Object parseResponse(int statusCode, String response) {
        // MessageTask parses the reply into the JsonResponse from createResult first, and local
        // deletion waits on that result.
        JsonResponse result = (JsonResponse) super.parseResponse(statusCode, response);
        // The store is changed only when a result was parsed, the server reported success and mids
        // was given. Otherwise the local messages stay as they were.
        if (result != null && result.isSuccess() && mids != null) {
            // mids is a comma-separated list. For example, "m1,m2" makes two deleteMessageByMid
            // calls, one for m1 and one for m2, each with contactId.
            for (String mid : mids.split(",")) {
                MessageStore.getInstance().deleteMessageByMid(mid, contactId);
            }
        }
        return result;
    }



    private int role;


    public void setRole(int role) {
        this.role = role;
    }
}
