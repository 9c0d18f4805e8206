package com.melverel.cloudoffice.UI.Attend.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.feed.CRMViewCallback;
import com.melverel.cloudoffice.UI.CRM.feed.request.FeedListRequest;

public class CrmListRequest extends FeedListRequest {

    public CrmListRequest(RequestParams params, Context context, CRMViewCallback callback) {
        super(params, context, callback);
    }

    @Override
    public int getView() {
        return R.string.go;
    }
}
