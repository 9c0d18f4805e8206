package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.News.model.SearchResponse;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import org.json.JSONException;

/**
 * Searches news with GET. The response is built with the keyword and the theme primary colour.
 */
public class NewsSearchRequest3 extends NewsBaseRequest<SearchResponse> {

    private String keyword;

    @Override
    protected Object parseFailureResponse(int status, String res) {
        MethodBeat.i(71805);

        SearchResponse ret = buildFailure(status, res);

        MethodBeat.o(71805);

        return ret;
    }

    @Override
    protected Object parseError(int status, String res) {
        MethodBeat.i(71806);

        SearchResponse ret = parseBody(status, res);

        MethodBeat.o(71806);

        return ret;

    }

    public NewsSearchRequest3(Context context, String view) {
        super(context, view);
    }

    protected SearchResponse parseBody(int status, String json) {

        MethodBeat.i(71801);

        SearchResponse ret = null;
        try {
            // Uses the keyword saved by searchNews, so searchNews must run before the response
            // comes back.
            ret = new SearchResponse().parseJson(json, keyword, ThemeDrawableUtils.themePrimaryColor(context));
            // Marks this result as search type 1.
            ret.setSearchType(1);
        } catch (JSONException e) {
            // A JSON error reports status 0 and a generic message. The HTTP status is dropped.
            ret = buildFailure(0, context.getString(R.string.c26));
        }

        MethodBeat.o(71801);

        return ret;
    }

    protected SearchResponse buildFailure(int status, String res) {

        MethodBeat.i(71802);

        SearchResponse ret = new SearchResponse(false, status, res);

        MethodBeat.o(71802);

        return ret;
    }

    @Override
    public String detach() {
        MethodBeat.i(71803);
        String detach = getStringRes(R.string.p8);
        MethodBeat.o(71803);
        return detach;
    }

    public void searchNews(String newsId, String keyword, String cateNames, int order, int limit, int isTop, String searcherId, String timeBegin, String timeEnd, int equal) {

        MethodBeat.i(71804);

        // Kept for parseBody, which needs it when the response arrives.
        this.keyword = keyword;

        putParam("news_id", newsId);
        putParam("keyword", keyword);
        if (!TextUtils.isEmpty(cateNames)) {
            putParam("toc_names", cateNames);
        }
        putParam("start", order);
        putParam("limit", limit);
        // A value of -1 means leave out the sort parameter. The same holds for equal below.
        if (isTop != -1){
            putParam("post_time_order", isTop);
        }
        if (!TextUtils.isEmpty(searcherId)) {
            putParam("search_user_id", searcherId);
        }
        if (!TextUtils.isEmpty(timeBegin)) {
            putParam("start_time", timeBegin);
        }
        if (!TextUtils.isEmpty(timeEnd)) {
            putParam("to_time", timeEnd);
        }
        if (equal != -1) {
            putParam("color", equal);
        }

        super.executeRequest(HttpMethod.Get);

        MethodBeat.o(71804);

    }

}
