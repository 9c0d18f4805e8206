package com.melverel.cloudoffice.UI.user.contact.target;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactActionResult;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.List;

/**
 * Sends an action for a list of contacts joined into one user_id parameter.
 */
public class ContactListBusiness extends BaseContactLoader<ContactActionResult> {

    public ContactListBusiness(Context context, String gid, List<String> contacts) {
        super(context, gid);
        MethodBeat.i(63655);
        // The whole list goes in one parameter, joined by DisplayUtil.join.
        params.put("user_id", DisplayUtil.join(contacts));
        MethodBeat.o(63655);
    }

    protected ContactActionResult parseSuccess(int code, String message) {
        MethodBeat.i(63656);
        ContactActionResult result = ContactActionResult.fromJson(message);
        MethodBeat.o(63656);
        return result;
    }

    /**
     * Builds a failed result carrying the HTTP code and message, without parsing the body.
     */
    protected ContactActionResult buildFailure(int code, String message) {
        MethodBeat.i(63657);
        ContactActionResult result = new ContactActionResult();
        result.setState(false);
        result.setErrorCode(code);
        result.setErrorMessage(message);
        MethodBeat.o(63657);
        return result;
    }

    @Override
    protected Object parseFailureResponse(int code, String message) {
        MethodBeat.i(63659);
        ContactActionResult result = buildFailure(code, message);
        MethodBeat.o(63659);
        return result;
    }

    @Override
    protected Object parseError(int code, String message) {
        MethodBeat.i(63660);
        // Error bodies are parsed like successful ones, so the server's own state decides the
        // outcome.
        ContactActionResult result = parseSuccess(code, message);
        MethodBeat.o(63660);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(63658);
        String resolved = resolveString(R.string.als);
        MethodBeat.o(63658);
        return resolved;
    }
}
