package com.melverel.cloudoffice.UI.user.contact.task;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.user.contact.model.ContactReadStatusResponse;

/**
 * Request whose success and failure results are both built by copying the raw body into a
 * ContactReadStatusResponse; the code is ignored on both paths.
 */
public class ContactGroupRequest extends ContactBaseRequest<ContactReadStatusResponse> {

    public ContactGroupRequest(Context context, String groupId) {
        super(context, groupId);
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.Get;
    }

    /**
     * Success path: the body is stored as the read value, so parsing it is left to the caller.
     */
    protected ContactReadStatusResponse buildGroupContact(int code, String body) {
        MethodBeat.i(66236);
        ContactReadStatusResponse response = new ContactReadStatusResponse();
        response.setRead(body);
        MethodBeat.o(66236);
        return response;
    }

    /**
     * Failure path builds the same shape as success, so callers cannot tell them apart by type or
     * by the read field alone.
     */
    protected ContactReadStatusResponse createGroupContact(int code, String body) {
        MethodBeat.i(66237);
        ContactReadStatusResponse response = new ContactReadStatusResponse();
        response.setRead(body);
        MethodBeat.o(66237);
        return response;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(66238);
        // The URL is built from the configured host plus a string resource, unlike sibling
        // requests that read a full URL from resources.
        String s = buildHeaderUrl(getConfigHost(), R.string.be8);
        MethodBeat.o(66238);
        return s;
    }

    @Override
    protected ContactReadStatusResponse parseResponse(int code, String body) {
        MethodBeat.i(66240);
        ContactReadStatusResponse response = buildGroupContact(code, body);
        MethodBeat.o(66240);
        return response;
    }

    @Override
    protected ContactReadStatusResponse onFailure(int code, String body) {
        MethodBeat.i(66239);
        ContactReadStatusResponse response = createGroupContact(code, body);
        MethodBeat.o(66239);
        return response;
    }
}
