package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.ContactGroupResponse;
import com.melverel.cloudoffice.UI.user.contact.target.BaseContactLoader;

/**
 * Loads contact groups for one user; the user name and id are handed to the parser so they can be
 * attached to the result.
 */
public class ContactMeEntityRequest extends BaseContactLoader {
    private String userId;
    private String userName;

    @Override
    protected Object parseError(int i, String response) {
        MethodBeat.i(77101);
        ContactGroupResponse parseJsonResponse = parseJsonResponse(i, response);
        MethodBeat.o(77101);
        return parseJsonResponse;
    }

    @Override
    protected Object parseFailureResponse(int i, String message) {
        MethodBeat.i(77100);
        ContactGroupResponse createEntity = createEntity(i, message);
        MethodBeat.o(77100);
        return createEntity;
    }

    public ContactMeEntityRequest(Context context, String userName, String userId, RequestParams requestParams) {
        super(context, userId);
        this.userId = userId;
        this.userName = userName;
        // Parameters are supplied by the caller and replace whatever the base class set.
        this.params = requestParams;
    }

    protected ContactGroupResponse parseJsonResponse(int i, String response) {
        MethodBeat.i(77097);
        ContactGroupResponse parse = ContactGroupResponse.parse(response, this.userName, this.userId);
        MethodBeat.o(77097);
        return parse;
    }

    protected ContactGroupResponse createEntity(int i, String message) {
        MethodBeat.i(77098);
        ContactGroupResponse contactGroupResponse = new ContactGroupResponse();
        // Failure results carry state false with the error code and message so the UI can report
        // them.
        contactGroupResponse.setState(false);
        contactGroupResponse.setErrorCode(i);
        contactGroupResponse.setErrorMessage(message);
        MethodBeat.o(77098);
        return contactGroupResponse;
    }

    @Override
    public String detach() {
        MethodBeat.i(77099);
        String url = resolveString(R.string.b_x);
        MethodBeat.o(77099);
        return url;
    }
}
