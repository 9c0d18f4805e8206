package com.melverel.cloudoffice.UI.user.contact.target;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroupResponse;
import com.melverel.a.http.RequestParams;

/**
 * Loads the default combined groups with an empty parameter set.
 */
public class ContactDefaultLoader extends BaseContactLoader<CombineGroupResponse> {


    public ContactDefaultLoader(Context context, String groupId) {
        super(context, groupId);
        MethodBeat.i(63573);
        // Params are replaced with a fresh empty set, so nothing extra is sent.
        params = new RequestParams();
        MethodBeat.o(63573);
    }

    protected CombineGroupResponse parseResult(int code, String message) {
        MethodBeat.i(63574);
        // Parsing is tied to getView(), so an empty groupId resolves to the current user's group.
        CombineGroupResponse result = CombineGroupResponse.fromJson(message, getView());
        MethodBeat.o(63574);
        return result;
    }

    /**
     * Only state and message are set here; the error code isn't recorded.
     */
    protected CombineGroupResponse createFailure(int code, String message) {
        MethodBeat.i(63575);
        CombineGroupResponse result = new CombineGroupResponse();
        result.state = false;
        result.errorMessage = message;
        MethodBeat.o(63575);
        return result;
    }


    @Override
    public String getTitle() {
        MethodBeat.i(63576);
        String key = resolveString(R.string.be_);
        MethodBeat.o(63576);
        return key;
    }

    @Override
    protected CombineGroupResponse parseFailureResponse(int code, String message) {
        MethodBeat.i(63577);
        CombineGroupResponse result = createFailure(code, message);
        MethodBeat.o(63577);
        return result;
    }

    @Override
    protected CombineGroupResponse parseError(int code, String message) {
        MethodBeat.i(63578);
        CombineGroupResponse result = parseResult(code, message);
        MethodBeat.o(63578);
        return result;
    }
}
