package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.circle.model.PlaceholderResult;

/**
 * Request whose success and error bodies are both parsed as JSON into a PlaceholderResult.
 */
public class CircleTextRequest extends CircleBaseRequest {
    public CircleTextRequest(RequestParams params, Context context) {
        super(params, context);
    }

    protected PlaceholderResult buildStringResult(int i, String s){
        MethodBeat.i(87983);
        PlaceholderResult pc = new PlaceholderResult();
        // fromJson returns the parsed object, which replaces the empty instance.
        pc = (PlaceholderResult) pc.fromJson(s);
        MethodBeat.o(87983);
        return pc;
    }

    protected PlaceholderResult buildRawResult(int i, String s){
        MethodBeat.i(87984);
        PlaceholderResult pc = new PlaceholderResult();
        pc =  (PlaceholderResult) pc.fromJson(s);
        MethodBeat.o(87984);
        return pc;
    }

    @Override
    protected Object parseFailureResponse(int i, String s) {
        MethodBeat.i(87985);
        PlaceholderResult pr = buildRawResult(i, s);
        MethodBeat.o(87985);
        return pr;
    }

    @Override
    protected Object parseError(int i, String s) {
        MethodBeat.i(87986);
        PlaceholderResult pr = buildStringResult(i, s);
        MethodBeat.o(87986);
        return pr;
    }
}
