package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.JsonApiTask;
import com.melverel.cloudoffice.Base.PresenterListener;
import com.melverel.cloudoffice.Base.response.StateResponse;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDetailResult;

import org.json.JSONException;

/**
 * Fetches a contact's details; parseResult delegates to parseJson2, so the result is always a
 * ContactDetailResult.
 */
public class ContactDetailRequest2 extends JsonApiTask {

    @Override
    public StateResponse parseJson(int status, String data) throws JSONException {
        return parseJson2(status, data);
    }

    public ContactDetailRequest2(RequestParams params, Context context, int type, PresenterListener listener) {
        super(params, context, type, listener);
    }

    public ContactDetailResult parseJson2(int status, String data) throws JSONException {
        ContactDetailResult result = new ContactDetailResult();
        // The cast relies on parse returning the parsed object itself, which is assumed to be a
        // ContactDetailResult.
        result = (ContactDetailResult) result.parse(data);
        return result;
    }

    @Override
    public String detach() {
        return resolveApiString(R.string.s2);
    }
}
