package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.GroupRefResult;

/**
 * Request whose result is a GroupRefResult; no local state changes either way.
 */
public class InviteBusiness extends TgroupBaseBusiness<GroupRefResult> {
    @Override
    protected Object parseFailureResponse(int i, String str) {
        MethodBeat.i(56992);
        GroupRefResult newResult = newResult(i, str);
        MethodBeat.o(56992);
        return newResult;
    }

    @Override
    protected Object parseError(int i, String str) {
        MethodBeat.i(56993);
        GroupRefResult parseBody = parseBody(i, str);
        MethodBeat.o(56993);
        return parseBody;
    }

    public InviteBusiness(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }

    protected GroupRefResult parseBody(int i, String str) {
        MethodBeat.i(56989);
        GroupRefResult groupRefResult = new GroupRefResult();
        groupRefResult.parse(str);
        MethodBeat.o(56989);
        return groupRefResult;
    }

    /**
     * Builds a failure result from the given code and text without parsing any body.
     */
    protected GroupRefResult newResult(int i, String str) {
        MethodBeat.i(56990);
        GroupRefResult groupRefResult = new GroupRefResult(false, i, str);
        MethodBeat.o(56990);
        return groupRefResult;
    }

    @Override
    public String detach() {
        MethodBeat.i(56991);
        String buildKey = buildKey(new int[]{R.string.ru});
        MethodBeat.o(56991);
        return buildKey;
    }

}
