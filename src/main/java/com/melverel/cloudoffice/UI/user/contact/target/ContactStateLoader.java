package com.melverel.cloudoffice.UI.user.contact.target;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroupResponse;
import com.melverel.a.http.RequestParams;

/**
 * Sends caller-built params; success carries only the state flag, with nothing parsed from the
 * body.
 */
public class ContactStateLoader extends BaseContactLoader<CombineGroupResponse> {


    public ContactStateLoader(Context context, String groupId, RequestParams params) {
        super(context, groupId);
        this.params = params;
    }

    /**
     * The message body is ignored; success is just state true.
     */
    protected CombineGroupResponse createSuccess(int code, String message) {
        MethodBeat.i(63585);
        CombineGroupResponse result = new CombineGroupResponse();
        result.setState(true);
        MethodBeat.o(63585);
        return result;
    }

    /**
     * The failure result records the code and the message.
     */
    protected CombineGroupResponse createFailure(int code, String message) {
        MethodBeat.i(63586);
        CombineGroupResponse result = new CombineGroupResponse();
        result.setErrorCode(code);
        result.setErrorMessage(message);
        result.setState(false);
        MethodBeat.o(63586);
        return result;
    }

    @Override
    public String getTitle() {
        MethodBeat.i(63587);
        String key = resolveString(R.string.be9);
        MethodBeat.o(63587);
        return key;
    }

    @Override
    protected CombineGroupResponse parseFailureResponse(int code, String message) {
        MethodBeat.i(63588);
        CombineGroupResponse result = createFailure(code, message);
        MethodBeat.o(63588);
        return result;
    }

    @Override
    protected CombineGroupResponse parseError(int code, String message) {
        MethodBeat.i(63589);
        CombineGroupResponse result = createSuccess(code, message);
        MethodBeat.o(63589);
        return result;
    }
}
