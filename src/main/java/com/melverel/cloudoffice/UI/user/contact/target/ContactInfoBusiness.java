package com.melverel.cloudoffice.UI.user.contact.target;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.ContactInfoResult;

/**
 * Fetches contact info for one view; no extra parameters are added.
 */
public class ContactInfoBusiness extends BaseContactLoader<ContactInfoResult> {

    public ContactInfoBusiness(Context context, String gid) {
        super(context, gid);
    }

    protected ContactInfoResult parseSuccess(int code, String message) {
        MethodBeat.i(63644);
        ContactInfoResult result = new ContactInfoResult().parse(message);
        // The view id is set on both success and failure results.
        result.setView(getView());
        MethodBeat.o(63644);
        return result;
    }

    protected ContactInfoResult buildFailure(int code, String message) {
        MethodBeat.i(63645);
        ContactInfoResult result = new ContactInfoResult();
        result.setState(false);
        result.setErrorCode(code);
        result.setErrorMessage(message);
        result.setView(getView());
        MethodBeat.o(63645);
        return result;
    }

    @Override
    protected Object parseFailureResponse(int code, String message) {
        MethodBeat.i(63647);
        ContactInfoResult result = buildFailure(code, message);
        MethodBeat.o(63647);
        return result;
    }

    @Override
    protected Object parseError(int code, String message) {
        MethodBeat.i(63648);
        // Error responses are parsed from their body as with success.
        ContactInfoResult result = parseSuccess(code, message);
        MethodBeat.o(63648);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(63646);
        String resolved = resolveString(R.string.bee);
        MethodBeat.o(63646);
        return resolved;
    }
}
