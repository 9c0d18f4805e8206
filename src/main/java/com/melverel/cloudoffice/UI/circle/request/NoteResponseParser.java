package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Message.entity.NoteInfo;

/**
 * Both paths parse the content into a NoteInfo, so an error body is read as if it were a normal
 * reply.
 */
public class NoteResponseParser extends CircleBaseRequest {


    public NoteResponseParser(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected NoteInfo parseResponse(int code, String content) {
        MethodBeat.i(87813);
        NoteInfo info = new NoteInfo();
        info.parse(content);
        MethodBeat.o(87813);
        return info;
    }

    @Override
    protected NoteInfo createResponse(int code, String content) {
        MethodBeat.i(87814);
        NoteInfo info = new NoteInfo();
        // The code is not used; whatever error body arrives is handed to NoteInfo.parse.
        info.parse(content);
        MethodBeat.o(87814);
        return info;
    }
}
