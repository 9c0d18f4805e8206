package com.melverel.cloudoffice.UI.CRM.api.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.feed.request.FeedBaseRequest;

/**
 * 转发动态到另一个群（参数 feed_id、fromgid、togid）。结果以 SelectionEvent 发出。
 */
public class ForwardFeedLoader extends FeedBaseRequest {

    private final Context appContext;

    public ForwardFeedLoader(RequestParams params, Context context) {
        super(params, context);
        this.appContext = context.getApplicationContext();
    }

    /**
     * The forward endpoint is the string resource l6 of the feed paths (l0 ... lg).
     */
    @Override
    public int getView() {
        return R.string.l6;
    }
}
