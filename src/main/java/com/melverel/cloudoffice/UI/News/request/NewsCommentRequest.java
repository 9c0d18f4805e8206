package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.News.model.NewsComment;
import com.melverel.cloudoffice.Util.Logger;

/**
 * Posts an HTML comment, optionally in reply to a comment id, and parses the result into a
 * NewsComment.
 */
public class NewsCommentRequest extends NewsBaseRequest<NewsComment> {

    @Override
    protected Object parseFailureResponse(int status, String res) {
        MethodBeat.i(71721);

        NewsComment ret = buildFailure(status, res);

        MethodBeat.o(71721);

        return ret;
    }

    @Override
    protected Object parseError(int status, String res) {
        MethodBeat.i(71722);

        NewsComment ret = parseBody(status, res);

        MethodBeat.o(71722);

        return ret;

    }

    public NewsCommentRequest(Context context, String view) {
        super(context, view);
    }

    protected NewsComment parseBody(int status, String json) {

        MethodBeat.i(71717);

        NewsComment ret = null;
        try {
            ret = new NewsComment(json);
        } catch (Exception e) {
            // Any exception is logged, and the raw body becomes the error message.
            Logger.error(e);
            ret = buildFailure(status, json);
        }

        MethodBeat.o(71717);

        return ret;
    }

    protected NewsComment buildFailure(int status, String res) {

        MethodBeat.i(71718);

        // Only the message is set, and the status code is dropped.
        NewsComment ret = new NewsComment();
        ret.setErrorMessage(res);

        MethodBeat.o(71718);

        return ret;
    }

    @Override
    public String detach() {
        MethodBeat.i(71719);
        String detach = getStringRes(R.string.pb);
        MethodBeat.o(71719);
        return detach;
    }

    public void postComment(String newsId, String content, String commentId) {
        MethodBeat.i(71720);
        putParam("news_id", newsId);
        // Content and comment id are sent even when empty or null.
        putParam("content", content);
        putParam("comment_id", commentId);
        // Comments from this request are always sent with html set to 1.
        putParam("html", 1);

        super.executeRequest(HttpMethod.Post);
        MethodBeat.o(71720);
    }

}
