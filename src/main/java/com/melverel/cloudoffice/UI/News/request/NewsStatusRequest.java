package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.NewsTypeResult;

/**
 * Comments:查询通知状态
 */

public class NewsStatusRequest extends NewsBaseRequest {

    /**
     * Success is stored as a failed result whose message is the raw body.
     */
    @Override
    protected Object parseFailureResponse(int i, String s) {
        MethodBeat.i(71828);
        NewsTypeResult newsTypeResult = parseStatus(i, s);
        MethodBeat.o(71828);
        return newsTypeResult;
    }

    @Override
    protected Object parseError(int i, String s) {
        MethodBeat.i(71829);
        NewsTypeResult newsTypeResult = parseJson(i, s);
        MethodBeat.o(71829);
        return newsTypeResult;
    }

    public NewsStatusRequest(Context context, String cid) {
        super(context, cid);
    }

    /**
     * No exception is caught here; a parse failure inside parseResponse propagates to the caller.
     */
    protected NewsTypeResult parseJson(int state, String json) {
        MethodBeat.i(71825);
        NewsTypeResult dataResult = new NewsTypeResult();
        dataResult.parseResponse(json);
        MethodBeat.o(71825);
        return dataResult;
    }

    /**
     * Unlike the other requests, this sets no code, so the HTTP state is dropped.
     */
    protected NewsTypeResult parseStatus(int state, String json) {
        MethodBeat.i(71826);
        NewsTypeResult dataResult = new NewsTypeResult();
        dataResult.setState(false);
        dataResult.setMessage(json);
        MethodBeat.o(71826);
        return dataResult;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(71827);
        String url = getStringRes(R.string.pe);
        MethodBeat.o(71827);
        return url;
    }

}
