package com.melverel.cloudoffice.UI.user.contact.target;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactResponse;

/**
 * Loads staff data for a view; the flags control message 746 suppression and logging.
 */
public class StaffBusiness extends BaseContactLoader<ContactResponse> {
    public StaffBusiness(Context context, String gid, boolean suppress746, boolean logInfo) {
        super(context, gid);
        MethodBeat.i(63667);
        // Stored on the base loader; this constructor takes it from the caller.
        suppressMessage746 = suppress746;
        this.setLogEnabled(logInfo);
        MethodBeat.o(63667);
    }

    /**
     * Whether disabled (forbidden) members are listed too
     */
    public void setIncludeDisabled(boolean includeDisabled) {
        params.put("show_forbid", includeDisabled ? "1" : "0");
    }

    /**
     * Whether hidden members are listed too
     */
    public void setIncludeHidden(boolean includeHidden) {
        params.put("show_hidden", includeHidden ? "1" : "0");
    }

    protected ContactResponse parseSuccess(int code, String message) {
        MethodBeat.i(63668);
        ContactResponse result = ContactResponse.fromJson(message);
        // The view id is set on success so the result can be routed back to its view.
        result.setGroupId(getView());
        MethodBeat.o(63668);
        return result;
    }

    protected ContactResponse buildFailure(int code, String message) {
        MethodBeat.i(63669);
        ContactResponse result = new ContactResponse();
        result.setState(false);
        result.setErrorCode(code);
        result.setErrorMessage(message);
        // Failure results also carry the view id, unlike some other loaders here.
        result.setGroupId(getView());
        MethodBeat.o(63669);
        return result;
    }

    @Override
    protected Object parseFailureResponse(int code, String message) {
        MethodBeat.i(63671);
        ContactResponse result = buildFailure(code, message);
        MethodBeat.o(63671);
        return result;
    }

    @Override
    protected Object parseError(int code, String message) {
        MethodBeat.i(63672);
        // Error responses are parsed from their body as with success.
        ContactResponse result = parseSuccess(code, message);
        MethodBeat.o(63672);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(63670);
        String resolved = resolveString(R.string.bef);
        MethodBeat.o(63670);
        return resolved;
    }
}
