package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.Comment;
import com.melverel.a.http.RequestParams;

/**
 * Sends a comment with POST; success parses a Comment, failure wraps state and raw text.
 */
public class CommentRequest extends RecruitRequest {
    public CommentRequest(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * The cast relies on parse returning a Comment.
     */
    protected Comment parseJson(int state, String response) {
        return (Comment) new Comment().parse(response);
    }

    /**
     * Failure model holds only the state and the raw response as message.
     */
    protected Comment buildModel(int state, String response) {
        Comment comment = new Comment();
        comment.setState(false);
        comment.setMessage(response);
        return comment;
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected int getConfigHost() {
        return R.string.c6r;
    }

    @Override
    protected Object onSuccess(int state, String response) {
        return parseJson(state, response);
    }

    @Override
    protected Object onFailureResult(int state, String response) {
        return buildModel(state, response);
    }

}
