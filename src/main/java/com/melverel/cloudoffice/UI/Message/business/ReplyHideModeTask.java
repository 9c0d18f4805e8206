package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.CountResult;

/**
 * Sends a hide mode change and returns it as the count of a CountResult.
 */
public class ReplyHideModeTask extends TgroupBaseBusiness {
    private int hideMode;

    @Override
    protected Object parseFailureResponse(int state, String response) {
        MethodBeat.i(57493);
        CountResult buildFailureResult = buildFailureResult(state, response);
        MethodBeat.o(57493);
        return buildFailureResult;
    }

    @Override
    protected Object parseError(int response, String responseString) {
        MethodBeat.i(57494);
        CountResult buildSuccessResult = buildSuccessResult(response, responseString);
        MethodBeat.o(57494);
        return buildSuccessResult;
    }

    public ReplyHideModeTask(RequestParams params, Context c) {
        super(params, c);
        MethodBeat.i(57489);
        // hide_mode is read from the request params once; without it the value stays 0, and a
        // non-numeric value throws NumberFormatException from the constructor.
        if (params.get("hide_mode") != null) {
            this.hideMode = Integer.valueOf(params.get("hide_mode").toString()).intValue();
        }
        MethodBeat.o(57489);
    }

    protected CountResult buildSuccessResult(int statusCode, String responseString) {
        MethodBeat.i(57490);
        CountResult localObj = new CountResult();
        localObj.parse(responseString);
        // The count is the hide mode that was sent, overriding whatever parse put there.
        localObj.count = this.hideMode;
        MethodBeat.o(57490);
        return localObj;
    }

    protected CountResult buildFailureResult(int statusCode, String errorMessage) {
        MethodBeat.i(57491);
        CountResult localObj = new CountResult();
        // State 0 marks the result as failed.
        localObj.setState(false);
        localObj.setErrorCode(statusCode);
        localObj.setMessage(errorMessage);
        MethodBeat.o(57491);
        return localObj;
    }

    @Override
    public String detach() {
        MethodBeat.i(57492);
        String key = buildKey(new int[]{R.string.jc});
        MethodBeat.o(57492);
        return key;
    }

}
