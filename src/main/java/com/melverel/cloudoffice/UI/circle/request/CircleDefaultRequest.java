package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.circle.model.ValueResponse;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.a.http.RequestParams;

/**
 * Request type whose parsing and error paths both hand back a ValueResponse, so callers always get
 * the same result type.
 */
public class CircleDefaultRequest extends BaseCircleRequest {
    @Override
    protected Object parseError(int i, String str) {
        MethodBeat.i(88027);
        ValueResponse valueResponse = parseMessage(i, str);
        MethodBeat.o(88027);
        return valueResponse;
    }

    @Override
    protected Object parseFailureResponse(int i, String str) {
        MethodBeat.i(88026);
        ValueResponse valueResponse = buildErrorResult(i, str);
        MethodBeat.o(88026);
        return valueResponse;
    }

    public CircleDefaultRequest(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }

    /**
     * Parses the body through the ValueResponse constructor. If that throws, it logs the error and
     * returns a response holding the given code and the raw text as message, so this never returns
     * null.
     */
    protected ValueResponse parseMessage(int code, String message) {
        MethodBeat.i(88024);
        ValueResponse valueResponse = null;
        try {
            ValueResponse valueResponse2 = new ValueResponse(message);
            // Every return path calls MethodBeat.o first, so each trace opened by MethodBeat.i is
            // closed.
            MethodBeat.o(88024);
            return valueResponse2;
        } catch (Exception e2) {
            Logger.error(e2);
            valueResponse = new ValueResponse();
            valueResponse.code = code;
            valueResponse.message = message;
            MethodBeat.o(88024);
            return valueResponse;
        }
    }

    /**
     * Builds a result from the code and text alone, without parsing the text.
     */
    protected ValueResponse buildErrorResult(int code, String message) {
        MethodBeat.i(88025);
        ValueResponse valueResponse = new ValueResponse();
        valueResponse.code = code;
        valueResponse.message = message;
        MethodBeat.o(88025);
        return valueResponse;
    }
}
