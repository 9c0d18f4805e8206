package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.circle.model.FeedPost;
import com.melverel.cloudoffice.Util.Logger;

public class CircleReplyLoader extends BaseCircleRequest<FeedPost> {
    public CircleReplyLoader(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected FeedPost parseFailureResponse(int stateCode, String msg) {
        return createReplyError(stateCode, msg);
    }

    @Override
    protected FeedPost parseError(int stateCode, String msg) {
        return parseReply(stateCode, msg);
    }

    /**
     * Follows the same pattern as CircleRecordLoader. The FeedPost constructor parses the body,
     * and a failure falls back to the code and the raw text.
     */
    protected FeedPost parseReply(int statecode, String msg) {
        FeedPost result = null;
        try {
            result = new FeedPost(msg);
        } catch (Exception e) {
            result = new FeedPost();
            result.code = statecode;
            result.message = msg;

            Logger.error(e);
        }

        return result;
    }

    /**
     * Stores the code and message on the public fields, without parsing.
     */
    protected FeedPost createReplyError(int statecode, String msg) {
        FeedPost reply = null;
        reply = new FeedPost();
        reply.code = statecode;
        reply.message = msg;
        return reply;
    }

}
