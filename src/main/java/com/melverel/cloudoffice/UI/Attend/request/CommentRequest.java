package com.melverel.cloudoffice.UI.Attend.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.feed.request.CommentLoader;

public class CommentRequest extends CommentLoader {
    public CommentRequest(RequestParams params, Context context) {
        super(params, context);
        retryCount = 0;
        commentId = params.get("comment_id");
        feedId = params.get("aoid").toString();
    }

    @Override
    public int getView() {
        return R.string.gb;
    }
}
