package com.melverel.cloudoffice.UI.user.contact.task;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.user.contact.model.ContactGroupListResponse;

/**
 * Request returning a ContactGroupListResponse; success and failure build it differently.
 */
public class ContactTagRequest extends ContactBaseRequest<ContactGroupListResponse> {

    public ContactTagRequest(Context context, String companyId) {
        super(context, companyId);
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.Get;
    }

    protected ContactGroupListResponse buildTagContact(int code, String body) {
        MethodBeat.i(66253);
        // The cast is needed because fromJson returns a base type; on success the body is parsed.
        ContactGroupListResponse response = (ContactGroupListResponse) new ContactGroupListResponse().fromJson(body);
        MethodBeat.o(66253);
        return response;
    }

    protected ContactGroupListResponse createTagContact(int code, String body) {
        MethodBeat.i(66254);
        // On failure the code and body go to the two-argument constructor instead, so the code is
        // kept only here.
        ContactGroupListResponse response = new ContactGroupListResponse(code, body);
        MethodBeat.o(66254);
        return response;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(66255);
        String s = getStringFromResIds(R.string.pu);
        MethodBeat.o(66255);
        return s;
    }

    @Override
    protected ContactGroupListResponse parseResponse(int code, String body) {
        MethodBeat.i(66257);
        ContactGroupListResponse response = buildTagContact(code, body);
        MethodBeat.o(66257);
        return response;
    }

    @Override
    protected ContactGroupListResponse onFailure(int code, String body) {
        MethodBeat.i(66256);
        ContactGroupListResponse response = createTagContact(code, body);
        MethodBeat.o(66256);
        return response;
    }
}
