package com.melverel.cloudoffice.UI.user.contact.target;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroupResponse;
import com.melverel.a.http.RequestParams;

/**
 * Loads the combined group response for the groupId exactly as passed in, with caller-supplied
 * params.
 */
public class ContactLoader extends BaseContactLoader<CombineGroupResponse> {

    private String groupId;

    public ContactLoader(Context context, String groupId, RequestParams params) {
        super(context, groupId);
        this.groupId = groupId;
        this.params = params;

    }

    protected CombineGroupResponse createResult(int code, String message) {
        MethodBeat.i(63707);
        // Uses the raw groupId, which can be null or empty, unlike getView(), which falls back to
        // the current user code.
        CombineGroupResponse result = CombineGroupResponse.fromJson(message, groupId);
        MethodBeat.o(63707);
        return result;
    }

    /**
     * The failure result carries both the code and the message so callers can tell failure types
     * apart.
     */
    protected CombineGroupResponse createFailure(int code, String message) {
        MethodBeat.i(63708);
        CombineGroupResponse result = new CombineGroupResponse();
        result.setState(false);
        result.setErrorCode(code);
        result.setErrorMessage(message);
        MethodBeat.o(63708);
        return result;
    }


    @Override
    public String getTitle() {
        MethodBeat.i(63709);
        String key = resolveString(R.string.bea);
        MethodBeat.o(63709);
        return key;
    }

    @Override
    protected CombineGroupResponse parseFailureResponse(int code, String message) {
        MethodBeat.i(63710);
        CombineGroupResponse result = createFailure(code, message);
        MethodBeat.o(63710);
        return result;
    }

    @Override
    protected CombineGroupResponse parseError(int code, String message) {
        MethodBeat.i(63711);
        CombineGroupResponse result = createResult(code, message);
        MethodBeat.o(63711);
        return result;
    }
}
