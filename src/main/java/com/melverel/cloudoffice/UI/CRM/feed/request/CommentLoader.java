package com.melverel.cloudoffice.UI.CRM.feed.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.event.ResponseWrapper;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentLoader extends DynamicBaseLoader {
    protected Object commentId;
    protected String feedId;

    public CommentLoader(RequestParams params, Context context) {
        super(params, context);
        MethodBeat.i(51645);
        // Comment requests are never retried, so a failed post is not sent twice.
        retryCount = 0;
        commentId = params.get("comment_id");
        // feed_id is optional, so feedId may stay null and the wrapper's title is then null.
        if (params.has("feed_id")) {
            feedId = params.get("feed_id").toString();
        }
        MethodBeat.o(51645);
    }

    @Override
    public int getView() {
        // When comment_id is present, a different endpoint is used than for a plain post.
        return commentId != null ? R.string.le : R.string.l2;
    }

    @Override
    public Object parseResponse(int statusCode, String response) {
        MethodBeat.i(51646);
        try {
            // Results go out on the EventBus instead of through the return value, so the method
            // always returns null.
            ResponseWrapper responseWrapper = new ResponseWrapper(new JSONObject(response));
            responseWrapper.setTitle(feedId);
            EventBus.getDefault().post(responseWrapper);
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON is reported like a network failure, with state 0 and the parser's
            // message.
            onFailure(0, e.getMessage());
        }
        MethodBeat.o(51646);
        return null;
    }

    @Override
    public void onFailure(int statusCode, String error) {
        MethodBeat.i(51647);
        ResponseWrapper responseWrapper = new ResponseWrapper();
        responseWrapper.setState(0);
        responseWrapper.setMessage(error);
        EventBus.getDefault().post(responseWrapper);
        MethodBeat.o(51647);
    }
}
