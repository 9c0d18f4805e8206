package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.News.model.NewsDetailResult;

import org.json.JSONException;

/**
 * 通知列表获取
 */

public class NewsListRequest3 extends NewsBaseRequest<NewsDetailResult> {

    /**
     * A success body becomes a failed result whose message is the raw text; the error path parses
     * it.
     */
    @Override
    protected Object parseFailureResponse(int i, String s) {
        MethodBeat.i(71885);
        NewsDetailResult newsDataResult = parseStatus(i, s);
        MethodBeat.o(71885);
        return newsDataResult;
    }

    @Override
    protected Object parseError(int i, String s) {
        MethodBeat.i(71886);
        NewsDetailResult newsDataResult = parseJson(i, s);
        MethodBeat.o(71886);
        return newsDataResult;
    }

    public NewsListRequest3(Context context, String cid) {
        super(context, cid);
    }

    protected NewsDetailResult parseJson(int state, String json) {
        MethodBeat.i(71881);
        NewsDetailResult dataResult;
        try {
            // parseJson's return value is used as the result, so it must return the populated object.
            dataResult = new NewsDetailResult().parseJson(json);
        } catch (JSONException e) {
            // On a JSON error the message is a fixed localized string, not the raw body, and the
            // HTTP state is kept as the code.
            dataResult = new NewsDetailResult(false, state, context.getString(R.string.c26));
            MethodBeat.o(71881);
            return dataResult;
        }

        MethodBeat.o(71881);
        return dataResult;
    }

    protected NewsDetailResult parseStatus(int state, String json) {
        MethodBeat.i(71882);
        NewsDetailResult dataResult = new NewsDetailResult(false, state, json);
        MethodBeat.o(71882);
        return dataResult;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(71883);
        String url = getStringRes(R.string.p2);
        MethodBeat.o(71883);
        return url;
    }

    /**
     * @param start - 分页
     * @param limit - 每页条数
     */
    public void listNews(int start, int limit, int type) {
        MethodBeat.i(71884);
        params.putInt("start", start);
        params.putInt("limit", limit);
        // -1 means no type filter, so the key is omitted.
        if (type != -1) {
            params.putInt("type", type);
        }
        // A GET request, so start, limit and any type go in the query string.
        super.execute(HttpMethod.Get);
        MethodBeat.o(71884);
    }
}
