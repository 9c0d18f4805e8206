package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.EmptyResult;

/**
 * Request whose result carries only success, code and message.
 */
public class PlainResultBusiness extends TgroupBaseBusiness<EmptyResult> {
    @Override
    protected Object parseFailureResponse(int i, String str) {
        MethodBeat.i(57043);
        EmptyResult newResult = newResult(i, str);
        MethodBeat.o(57043);
        return newResult;
    }

    /**
     * Server bodies are handed to EmptyResult.parse; no local state changes.
     */
    @Override
    protected Object parseError(int i, String str) {
        MethodBeat.i(57044);
        EmptyResult parseBody = parseBody(i, str);
        MethodBeat.o(57044);
        return parseBody;
    }

    public PlainResultBusiness(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }

    protected EmptyResult parseBody(int i, String str) {
        MethodBeat.i(57040);
        EmptyResult emptyResult = new EmptyResult();
        emptyResult.parse(str);
        MethodBeat.o(57040);
        return emptyResult;
    }

    /**
     * Builds a result from the given code and text without parsing any body.
     */
    protected EmptyResult newResult(int i, String str) {
        MethodBeat.i(57041);
        EmptyResult emptyResult = new EmptyResult();
        emptyResult.setCode(i);
        emptyResult.setMessage(str);
        MethodBeat.o(57041);
        return emptyResult;
    }

    @Override
    public String detach() {
        MethodBeat.i(57042);
        String buildKey = buildKey(new int[]{R.string.jg});
        MethodBeat.o(57042);
        return buildKey;
    }

}
