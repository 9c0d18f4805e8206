package com.melverel.cloudoffice.UI.Me.request3;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.PresenterListener;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.request.MeEntityListRequest;

public class PagedListApi {

    private Context context;
    private PresenterListener presenter;

    public PagedListApi(Context context, PresenterListener presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    /** Load one page of items via MeEntityListRequest with explicit paging. */
    public void loadPagedList(int qid, String type, int s, int limit) {
        RequestParams params = new RequestParams();

        // Both are sent as decimal strings, e.g. "20".
        params.put("s", String.valueOf(s));
        params.put("limit", String.valueOf(limit));

        MeEntityListRequest req = new MeEntityListRequest(params, context, qid, presenter, type);
        // Paged loads are sent as POST, unlike the GET keyword list loads.
        req.executeRequest(HttpMethod.Post);
    }
}
