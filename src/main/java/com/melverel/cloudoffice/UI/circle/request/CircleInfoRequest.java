package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.circle.model.CircleInfoResult;

/**
 * Request yielding CircleInfoResult objects.
 */
public class CircleInfoRequest extends BaseCircleRequest {
    public CircleInfoRequest(RequestParams params, Context context) {
        super(params, context);
    }

    protected  CircleInfoResult buildPlainResult(int i, String s) {
        MethodBeat.i(87980);
        CircleInfoResult circleInfo = new CircleInfoResult();
        circleInfo.setMessage(s);
        circleInfo.setCode(i);
        MethodBeat.o(87980);
        return circleInfo;
    }

    /**
     * Returns what fromJson produces; the empty instance only drives parsing.
     */
    protected  CircleInfoResult parseText(int i, String s) {
        MethodBeat.i(87979);
        CircleInfoResult circleInfo =  new CircleInfoResult();
        CircleInfoResult parsedInfo = (CircleInfoResult) circleInfo.fromJson(s);
        MethodBeat.o(87979);
        return parsedInfo;
    }

    @Override
    protected Object parseFailureResponse(int i, String s) {
        MethodBeat.i(87981);
        CircleInfoResult circleInfo = buildPlainResult(i, s);
        MethodBeat.o(87981);
        return circleInfo;
    }

    @Override
    protected Object parseError(int i, String s) {
        MethodBeat.i(87982);
        CircleInfoResult circleInfo = parseText(i, s);
        MethodBeat.o(87982);
        return circleInfo;
    }
}
