package com.melverel.cloudoffice.UI.Message.b.requests;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.MessageListResponse;

/**
 * Fetches drafts for the group scope of GroupScopedRequest and returns a MessageListResponse on
 * both success and failure.
 */
public class GetDraftRequest extends GroupScopedRequest {

    public GetDraftRequest(Context context) {
        super(context);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    protected MessageListResponse parseJsonResponse(int statusCode, String content) {
        MethodBeat.i(53710);
        MessageListResponse response = new MessageListResponse();
        // The group id is set before parsing so it is on the response when parseResponse runs.
        response.setGroupId(getConfigHost());
        // The object returned by parseResponse, not the one built above, is what callers get.
        MessageListResponse newResponse = (MessageListResponse) response.parse(content);
        MethodBeat.o(53710);
        return newResponse;
    }

    protected MessageListResponse createResponseEntity(int statusCode, String content) {
        MethodBeat.i(53711);
        // Failures are not parsed; the status code and raw body go into the response.
        MessageListResponse response = new MessageListResponse(statusCode, content);
        MethodBeat.o(53711);
        return response;
    }

    @Override
    protected int getTitleResId() {
        return R.string.get_draft_path;
    }

    @Override
    protected Object onSuccess(int statusCode, String content) {
        MethodBeat.i(53713);
        MessageListResponse response = parseJsonResponse(statusCode, content);
        MethodBeat.o(53713);
        return response;
    }

    @Override
    protected Object onFailureResult(int statusCode, String content) {
        MethodBeat.i(53712);
        MessageListResponse response = createResponseEntity(statusCode, content);
        MethodBeat.o(53712);
        return response;
    }

    public String getConfigHost() {
        return getGroupId();
    }
}
