package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.circle.model.OrderInfo;

/**
 * Both paths parse the content into an OrderInfo, so an error body is read as if it were a normal
 * reply.
 */
public class NoteResponseParser extends CircleBaseRequest {


    public NoteResponseParser(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected OrderInfo parseResponse(int code, String content) {
        MethodBeat.i(87813);
        OrderInfo info = new OrderInfo();
        info.parse(content);
        MethodBeat.o(87813);
        return info;
    }

    @Override
    protected OrderInfo createResponse(int code, String content) {
        MethodBeat.i(87814);
        OrderInfo info = new OrderInfo();
        // The code is not used; whatever error body arrives is handed to OrderInfo.parse.
        info.parse(content);
        MethodBeat.o(87814);
        return info;
    }
}
