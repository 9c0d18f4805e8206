package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.circle.model.GroupResult;

/**
 * Turns a circle request's reply into a GroupResult, with one path for a body to parse and one for
 * an error code.
 */
public class GroupResponseParser extends BaseCircleRequest {


    public GroupResponseParser(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected GroupResult parseResponse(int code, String content) {
        MethodBeat.i(88081);
        GroupResult result = (GroupResult) new GroupResult().parse(content);
        MethodBeat.o(88081);
        return result;
    }

    @Override
    protected GroupResult createResponse(int code, String content) {
        MethodBeat.i(88082);
        GroupResult result = new GroupResult(false, code, content);
        MethodBeat.o(88082);
        return result;
    }
}
