package com.melverel.cloudoffice.UI.CRM.feed.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.feed.CRMViewCallback;

/**
 * Sets refresh to false on construction.
 */
public class DynamicOptionLoader extends FeedListRequest {
    public DynamicOptionLoader(RequestParams params, Context context, CRMViewCallback callback) {
        super(params, context, callback);
        MethodBeat.i(51595);
        setRefresh(false);
        MethodBeat.o(51595);
    }

    @Override
    public String getUrl() {
        MethodBeat.i(51596);
        // When ownerId is empty, the URL is built from the view id alone with no owner prefix.
        String url = TextUtils.isEmpty(ownerId) ? buildUrlFromIds(getView()) : buildPath(ownerId, getView());
        MethodBeat.o(51596);
        return url;
    }

    @Override
    public int getView() {
        return R.string.ld;
    }

}
