package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.JsonApiTask;
import com.melverel.cloudoffice.Base.PresenterListener;
import com.melverel.cloudoffice.Base.response.StateResponse;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListRequest;

import org.json.JSONException;

/**
 * Fetches a contact's details; parseResult delegates to parseJson2, so the result is always a
 * ContactListRequest (its data is the paged ContactListLoader).
 */
public class ContactDetailRequest2 extends JsonApiTask {

    @Override
    public StateResponse parseJson(int status, String data) throws JSONException {
        return parseJson2(status, data);
    }

    public ContactDetailRequest2(RequestParams params, Context context, int type, PresenterListener listener) {
        super(params, context, type, listener);
    }

    public ContactListRequest parseJson2(int status, String data) throws JSONException {
        ContactListRequest result = new ContactListRequest();
        // The cast relies on parse returning the parsed object itself, which is assumed to be a
        // ContactListRequest.
        result = (ContactListRequest) result.parse(data);
        return result;
    }

    @Override
    public String detach() {
        return getMessage(new int[]{R.string.s2});
    }
}
