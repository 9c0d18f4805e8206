package com.melverel.cloudoffice.UI.user.contact.target;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInfo;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactUpdateResult;

/**
 * Sends the fields of a contact to the server and returns the updated contact.
 */
public class ContactFilterBusiness extends BaseContactLoader<ContactUpdateResult> {
    public ContactFilterBusiness(Context context, String gid, ContactInfo contact) {
        super(context, gid);
        MethodBeat.i(63632);
        // A null contact sends only the base parameters.
        if (contact != null) {
            contact.fillRequestParams(params);
        }

        MethodBeat.o(63632);
    }

    protected ContactUpdateResult parseSuccess(int code, String message) {
        MethodBeat.i(63633);
        ContactUpdateResult result = ContactUpdateResult.parse(message);
        result.gid = getView();
        // The nested contact is stamped with the view id only when the server returned one.
        if (result.detail != null) {
            result.detail.getContact().setGid(getView());
        }

        MethodBeat.o(63633);
        return result;
    }

    protected ContactUpdateResult buildFailure(int code, String message) {
        MethodBeat.i(63634);
        // Failure results carry no view id.
        ContactUpdateResult result = new ContactUpdateResult();
        result.setState(false);
        result.setErrorCode(code);
        result.setErrorMessage(message);
        MethodBeat.o(63634);
        return result;
    }

    @Override
    protected Object parseFailureResponse(int code, String message) {
        MethodBeat.i(63636);
        ContactUpdateResult result = buildFailure(code, message);
        MethodBeat.o(63636);
        return result;
    }

    @Override
    protected Object parseError(int code, String message) {
        MethodBeat.i(63637);
        // Error bodies are parsed like successes, so the view id is set on them too.
        ContactUpdateResult result = parseSuccess(code, message);
        MethodBeat.o(63637);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(63635);
        String resolved = resolveString(R.string.bdy);
        MethodBeat.o(63635);
        return resolved;
    }
}
