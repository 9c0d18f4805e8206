package com.melverel.cloudoffice.UI.user.contact.task;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.user.contact.model.ContactGroupSearchResult;

/**
 * Group search request; the configured host is stored as the query on both results.
 */
public class ContactLookupRequest extends ContactBaseRequest<ContactGroupSearchResult> {

    public ContactLookupRequest(Context context, String companyId) {
        super(context, companyId);
    }

    protected ContactGroupSearchResult buildLookup(int code, String body) {
        MethodBeat.i(66277);
        // Success parses the body as JSON and records the host as the query.
        ContactGroupSearchResult data = ContactGroupSearchResult.parseFromJson(body);
        data.setQuery(getConfigHost());
        MethodBeat.o(66277);
        return data;
    }

    protected ContactGroupSearchResult createLookup(int code, String body) {
        MethodBeat.i(66278);
        // Failure builds a result with state false and the code and body as the error, keeping the
        // same query so both paths look alike to the caller.
        ContactGroupSearchResult data = new ContactGroupSearchResult();
        data.setState(false);
        data.setErrorCode(code);
        data.setErrorMessage(body);
        data.setQuery(getConfigHost());
        MethodBeat.o(66278);
        return data;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(66279);
        // The full URL comes from a string resource rather than being built from the host.
        String s = getStringFromResIds(R.string.bep);
        MethodBeat.o(66279);
        return s;
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.Get;
    }

    @Override
    protected ContactGroupSearchResult parseResponse(int code, String body) {
        MethodBeat.i(66281);
        ContactGroupSearchResult data = buildLookup(code, body);
        MethodBeat.o(66281);
        return data;
    }

    @Override
    protected ContactGroupSearchResult onFailure(int code, String body) {
        MethodBeat.i(66280);
        ContactGroupSearchResult data = createLookup(code, body);
        MethodBeat.o(66280);
        return data;
    }
}
