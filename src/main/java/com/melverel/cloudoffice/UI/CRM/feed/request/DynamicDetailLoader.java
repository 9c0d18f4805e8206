package com.melverel.cloudoffice.UI.CRM.feed.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeedInfo;
import com.melverel.cloudoffice.UI.CRM.feed.CRMViewCallback;

public class DynamicDetailLoader extends DynamicBaseLoader {
    public DynamicDetailLoader(RequestParams params, Context context, CRMViewCallback callback) {
        super(params, context, callback);
        // Detail fetches are retried up to three times, while CommentLoader sets zero.
        retryCount = 3;
    }

    @Override
    public Object parseResponse(int statusCode, String response) {
        MethodBeat.i(51594);
        DynamicFeedInfo info = loadDetail(statusCode, response);
        MethodBeat.o(51594);
        return info;
    }

    /**
     * ownerId must be set through resolveHost with a numeric id before parsing. Integer.parseInt
     * throws on null or non-numeric text.
     */
    public DynamicFeedInfo loadDetail(int statusCode, String response) {
        MethodBeat.i(51592);
        DynamicFeedInfo info = new DynamicFeedInfo();
        info.setUserId(Integer.parseInt(ownerId));
        DynamicFeedInfo parsed = (DynamicFeedInfo) info.parse(response);
        MethodBeat.o(51592);
        return parsed;
    }

    @Override
    public void onResult(Object o) {
        MethodBeat.i(51593);
        super.onResult(o);
        // A null result skips the callback, so the UI is not told about it.
        if (o != null) {
            DynamicFeedInfo info = (DynamicFeedInfo) o;
            uiCallback.onUpdated(info);
        }
        MethodBeat.o(51593);
    }

    @Override
    public int getView() {
        return R.string.l1;
    }

    /**
     * Failures are ignored on purpose, so the UI gets no callback when loading fails.
     */
    @Override
    public void onFailure(int statusCode, String error) {
        //Noop
    }
}
