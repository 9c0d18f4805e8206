package com.melverel.cloudoffice.UI.CRM.feed.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;

/**
 * Only the view resource differs from FeedBaseRequest.
 */
public class CrmTitleLoader extends FeedBaseRequest {
    public CrmTitleLoader(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public int getView() {
        return R.string.h3;
    }
}
