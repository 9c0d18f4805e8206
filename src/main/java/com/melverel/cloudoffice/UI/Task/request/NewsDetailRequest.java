package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.UI.News.model.NewsResponse;

public class NewsDetailRequest extends NetPresenter<NewsResponse> {

    protected String baseUrl;
    /**
     * Passed to NewsResponse so parsing is tied to this folder.
     */
    private String folderId;

    @Override
    protected Object parseFailureResponse(int statusCode, String obj) {
        MethodBeat.i(80736);
        NewsResponse newsResponse = createErrorResult(statusCode, obj);
        MethodBeat.o(80736);
        return newsResponse;
    }

    @Override
    protected Object parseError(int statusCode, String obj) {
        MethodBeat.i(80737);
        NewsResponse newsResponse = parseJson(statusCode, obj);
        MethodBeat.o(80737);
        return newsResponse;
    }

    public NewsDetailRequest(Context cxt, RequestParams params, String baseUrl, String folderId) {
        super(params, cxt);
        this.baseUrl = baseUrl;
        this.folderId = folderId;

    }

    protected NewsResponse parseJson(int code, String json) {
        MethodBeat.i(80733);
        // parse's return value is cast back to NewsResponse.
        NewsResponse newResult = (NewsResponse) new NewsResponse(folderId).parse(json);
        MethodBeat.o(80733);
        return newResult;
    }

    protected NewsResponse createErrorResult(int code, String json) {
        MethodBeat.i(80734);
        // A failed response: state false, with the raw body kept as the message.
        NewsResponse result = new NewsResponse(false, code, json);
        MethodBeat.o(80734);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(80735);
        // The path is baseUrl joined with a string resource.
        String detach = buildPath(baseUrl, R.string.auz);
        MethodBeat.o(80735);
        return detach;
    }
}
