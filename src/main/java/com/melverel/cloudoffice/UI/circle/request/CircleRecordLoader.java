package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.circle.model.CirclePost;
import com.melverel.cloudoffice.Util.Logger;

public class CircleRecordLoader extends BaseCircleRequest<CirclePost> {
    public CircleRecordLoader(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected CirclePost parseFailureResponse(int stateCode, String msg) {
        return createRecordError(stateCode, msg);
    }

    @Override
    protected CirclePost parseError(int stateCode, String msg) {
        return parseRecord(stateCode, msg);
    }

    /**
     * CirclePost parses the body in its constructor. On any exception the raw body becomes the
     * message and the error is logged.
     */
    protected CirclePost parseRecord(int statecode, String msg) {
        CirclePost result = null;
        try {
            result = new CirclePost(msg);
        } catch (Exception e) {
            result = new CirclePost();
            result.code = statecode;
            result.message = msg;

            Logger.error(e);
        }

        return result;
    }

    /**
     * Builds a CirclePost from the code and message, with no parsing.
     */
    protected CirclePost createRecordError(int statecode, String msg) {
        CirclePost reply = null;
        reply = new CirclePost();
        reply.code = statecode;
        reply.message = msg;
        return reply;
    }
}
