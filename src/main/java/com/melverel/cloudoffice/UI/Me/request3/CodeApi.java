package com.melverel.cloudoffice.UI.Me.request3;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.PresenterListener;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.request.KeywordListRequest;
import com.melverel.cloudoffice.UI.Me.request.MeEntityQueryRequest;

public class CodeApi {

    private Context context;
    private PresenterListener presenter;

    public CodeApi(Context context, PresenterListener presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    /** Load the keyword list via the keyword list request. */
    public void loadList(int qid, String type) {
        // Params stay empty. qid and type reach the request only through its constructor.
        RequestParams params = new RequestParams();

        KeywordListRequest req = new KeywordListRequest(params, context, qid, presenter, type);
        req.executeRequest(HttpMethod.Get);
    }

    /** Post the number plus the optional code. */
    public void submitCode(int qid, String type, long number, String code) {
        RequestParams params = new RequestParams();
        // The number is sent as a decimal string, e.g. 12345 becomes "12345".
        params.put("num", String.valueOf(number));
        // A null or empty code is omitted, so only "num" is posted.
        if (!TextUtils.isEmpty(code)) {
            params.put("code", code);
        }
        MeEntityQueryRequest req = new MeEntityQueryRequest(params, context, qid, presenter, type);
        req.executeRequest(HttpMethod.Post);
    }
}
