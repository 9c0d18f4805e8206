package com.melverel.cloudoffice.UI.CRM.feed.request;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.feed.CRMViewCallback;
import com.melverel.a.http.RequestParams;

/**
 * Same list loading as FeedListRequest, with only a different view string.
 */
public class FeedListRefreshRequest extends FeedListRequest {
    public FeedListRefreshRequest(RequestParams requestParams, Context context, CRMViewCallback mViewCallback) {
        super(requestParams, context, mViewCallback);
    }

    @Override
    public int getView() {

        return R.string.oj;
    }
}
