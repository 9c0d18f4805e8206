package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.circle.model.CountResponse;

/**
 * Both paths build a CountResponse straight from the content, so success and error replies are
 * handled the same way.
 */
public class TextResponseParser extends CircleBaseRequest {


    public TextResponseParser(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected CountResponse parseResponse(int code, String content) {
        MethodBeat.i(87917);
        CountResponse response = new CountResponse(content);
        MethodBeat.o(87917);
        return response;
    }

    @Override
    protected CountResponse createResponse(int code, String content) {
        MethodBeat.i(87918);
        // Same as parseResponse: the error content goes to the same constructor without using the
        // code.
        CountResponse response = new CountResponse(content);
        MethodBeat.o(87918);
        return response;
    }
}
