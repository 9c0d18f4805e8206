package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.NoopResult;

/**
 * Request whose answer is parsed into a NoopResult with no added fields.
 */
public class ReplyCommonTask extends TgroupBaseBusiness<NoopResult> {
    @Override
    protected Object parseFailureResponse(int state, String response) {
        MethodBeat.i(56955);
        NoopResult buildFailureResult = buildFailureResult(state, response);
        MethodBeat.o(56955);
        return buildFailureResult;
    }

    @Override
    protected Object parseError(int response, String responseString) {
        MethodBeat.i(56956);
        NoopResult buildSuccessResult = buildSuccessResult(response, responseString);
        MethodBeat.o(56956);
        return buildSuccessResult;
    }

    public ReplyCommonTask(RequestParams params, Context c) {
        super(params, c);
    }

    protected NoopResult buildSuccessResult(int statusCode, String responseString) {
        MethodBeat.i(56952);
        NoopResult localObj = new NoopResult();
        localObj.parse(responseString);
        MethodBeat.o(56952);
        return localObj;
    }

    /**
     * Only the error code and message are set; no parse happens on this path.
     */
    protected NoopResult buildFailureResult(int statusCode, String errorMessage) {
        MethodBeat.i(56953);
        NoopResult localObj = new NoopResult();
        localObj.setErrorCode(statusCode);
        localObj.setMessage(errorMessage);
        MethodBeat.o(56953);
        return localObj;
    }

    @Override
    public String detach() {
        MethodBeat.i(56954);
        String key = buildKey(new int[]{R.string.nv});
        MethodBeat.o(56954);
        return key;
    }

}
