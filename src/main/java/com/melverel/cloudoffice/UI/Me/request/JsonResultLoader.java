package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.NewsListResponse;
import com.melverel.cloudoffice.UI.News.request.NewsBaseRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResultLoader extends NewsBaseRequest {

    public JsonResultLoader(Context context, String url, RequestParams params) {
        super(context, url);
        // params is assigned after the super constructor runs, replacing whatever the base class
        // set.
        this.params = params;
    }

    /**
     * Malformed JSON never throws out of here. The result is marked failed and carries the
     * localized c26 message instead.
     */
    protected NewsListResponse parseResult(int what, String json) {
        NewsListResponse modelResult = new NewsListResponse();
        try {
            JSONObject jsonObject = new JSONObject(json);
            modelResult.parseJson(jsonObject);
        } catch (JSONException e) {
            modelResult.setState(false);
            modelResult.setMessage(context.getString(R.string.c26));
        }
        return modelResult;
    }

    protected NewsListResponse createErrorResult(int what, String json) {
        // This failure result stores the int as the code and the raw string as the message,
        // without parsing.
        NewsListResponse modelResult = new NewsListResponse();
        modelResult.setState(false);
        modelResult.setCode(what);
        modelResult.setMessage(json);
        return modelResult;
    }

    @Override
    public String getUrl() {
        return getStringRes(R.string.p6);
    }

    @Override
    protected Object parseFailureResponse(int what, String body) {
        return createErrorResult(what, body);
    }

    @Override
    protected Object parseError(int what, String body) {
        return parseResult(what, body);
    }
}
