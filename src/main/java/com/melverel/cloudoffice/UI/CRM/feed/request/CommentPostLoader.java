package com.melverel.cloudoffice.UI.CRM.feed.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.event.DynamicReplyEvent;

import de.greenrobot.event.EventBus;

public class CommentPostLoader extends CommentStatusRequest {

    /**
     * Both feed_id and comment_id must be present in params, or toString() throws a
     * NullPointerException here.
     */
    public CommentPostLoader(RequestParams params, Context context) {
        super(params, context);
        MethodBeat.i(51642);
        feedId = params.get("feed_id").toString();
        commentId = params.get("comment_id").toString();
        MethodBeat.o(51642);
    }

    @Override
    public void onResult(Object o) {
        // The event is posted here alone, as in onFailure: the superclass would post the same one.
        MethodBeat.i(51643);
        EventBus.getDefault().post(new DynamicReplyEvent(state, message, feedId, commentId, isDeleted, code));
        MethodBeat.o(51643);
    }

    @Override
    public void onFailure(int statusCode, String error) {
        MethodBeat.i(51644);
        // The transport error text replaces message, and state keeps whatever value it already
        // had.
        EventBus.getDefault().post(new DynamicReplyEvent(state, error, feedId, commentId, isDeleted, code));
        MethodBeat.o(51644);
    }

    @Override
    public int getView() {
        return R.string.gf;
    }

}
