package com.melverel.cloudoffice.UI.user.contact.target;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.NameListResult;

/**
 * Fetches names for one user id under the resolved group.
 */
public class UserParamLoader extends BaseContactLoader<NameListResult> {

    public UserParamLoader(Context context, String groupId, String keyword) {
        super(context, groupId);
        MethodBeat.i(63620);
        // The keyword is sent as user_id with no emptiness check.
        putParam("user_id", keyword);
        MethodBeat.o(63620);
    }

    protected NameListResult parseResult(int code, String message) {
        MethodBeat.i(63621);
        NameListResult result = NameListResult.parseNames(message);
        MethodBeat.o(63621);
        return result;
    }

    /**
     * The failure result records state false with the code and message.
     */
    protected NameListResult createFailure(int code, String message) {
        MethodBeat.i(63622);
        NameListResult result = new NameListResult();
        result.setState(false);
        result.setErrorCode(code);
        result.setErrorMessage(message);
        MethodBeat.o(63622);
        return result;
    }


    @Override
    public String getTitle() {
        MethodBeat.i(63623);
        String key = resolveString(R.string.ai6);
        MethodBeat.o(63623);
        return key;
    }

    @Override
    protected NameListResult parseFailureResponse(int code, String message) {
        MethodBeat.i(63624);
        NameListResult result = createFailure(code, message);
        MethodBeat.o(63624);
        return result;
    }

    @Override
    protected NameListResult parseError(int code, String message) {
        MethodBeat.i(63625);
        NameListResult result = parseResult(code, message);
        MethodBeat.o(63625);
        return result;
    }
}
