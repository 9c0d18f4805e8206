package com.melverel.cloudoffice.UI.Me.request3;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.PresenterListener;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.request.KeywordListRequest;

public class AccountInfoApi {

    private Context context;
    private PresenterListener presenter;

    public AccountInfoApi(Context context, PresenterListener presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    public void handleRefresh(int qid, String type, int start, int sortId, int offset, int state) {
    }

    /**
     * Issues the same GET with empty params as CodeApi.loadList. qid and type go to the request
     * constructor.
     */
    public void loadDetail(int qid, String type) {
        RequestParams params = new RequestParams();

        KeywordListRequest req = new KeywordListRequest(params, context, qid, presenter, type);
        req.executeRequest(HttpMethod.Get);
    }
}
