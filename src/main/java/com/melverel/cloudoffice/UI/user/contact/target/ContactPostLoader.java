package com.melverel.cloudoffice.UI.user.contact.target;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.BooleanDataResult;

/**
 * Posts content, optionally addressed to one user.
 */
public class ContactPostLoader extends BaseContactLoader<BooleanDataResult> {

    public ContactPostLoader(Context context, String groupId, String receiverId, String entity) {
        super(context, groupId);
        MethodBeat.i(63608);
        // user_id is sent only when a receiver is given; content is always sent, even when null.
        if (!TextUtils.isEmpty(receiverId)) {
            params.put("user_id", receiverId);
        }
        params.put("content", entity);
        MethodBeat.o(63608);
    }

    /**
     * Success keeps only the raw message text.
     */
    protected BooleanDataResult parseResult(int code, String message) {
        MethodBeat.i(63609);
        BooleanDataResult result = new BooleanDataResult();
        result.setMessage(message);
        MethodBeat.o(63609);
        return result;
    }

    /**
     * The failure result has the code and message; no state is set here.
     */
    protected BooleanDataResult createResult(int code, String message) {
        MethodBeat.i(63610);
        BooleanDataResult result = new BooleanDataResult();
        result.setCode(code);
        result.setMessage(message);
        MethodBeat.o(63610);
        return result;
    }

    @Override
    public String getTitle() {
        MethodBeat.i(63611);
        String key = resolveString(R.string.bdz);
        MethodBeat.o(63611);
        return key;
    }

    @Override
    protected BooleanDataResult parseFailureResponse(int code, String message) {
        MethodBeat.i(63612);
        BooleanDataResult result = createResult(code, message);
        MethodBeat.o(63612);
        return result;
    }

    @Override
    protected BooleanDataResult parseError(int code, String message) {
        MethodBeat.i(63613);
        BooleanDataResult result = parseResult(code, message);
        MethodBeat.o(63613);
        return result;
    }
}
