package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.SearchResponse;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import org.json.JSONException;

public class NewsSearchRequest extends NewsBaseRequest<SearchResponse> {
    private String keyword;

    public NewsSearchRequest(Context context, String cid) {
        super(context, cid);
    }

    @Override
    protected SearchResponse parseBody(int code, String body) {
        try {
            SearchResponse response = new SearchResponse().parseJson(body, keyword, ThemeDrawableUtils.themePrimaryColor(context));
            response.setSearchType(0);
            return response;
        } catch (JSONException e) {
            // On a JSON failure the code is always 0 and the message is a string resource, not the
            // server body.
            return newErrorResult(0, context.getString(R.string.c26));
        }
    }

    @Override
    protected SearchResponse newErrorResult(int code, String body) {
        return new SearchResponse(false, code, body);
    }

    @Override
    public String detach() {
        return getStringRes(R.string.pg);
    }

    public void requestSearch(String keyword, int start, int limit, String tocNames, int type, int sort, String searchUserId, String t1, String t2) {
        // The keyword is kept so parseBody can pass it to the parser together with the theme
        // color.
        this.keyword = keyword;
        putParam("keyword", keyword);
        putParam("start", start);
        putParam("limit", limit);
        putParam("color", 1);
        // Empty or null optional filters are left out of the query.
        if (!TextUtils.isEmpty(tocNames))
            putParam("toc_names", tocNames);
        // A type of -1 means no display_list filter.
        if (type != -1)
            putParam("display_list", type);
        // post_time_order is always sent, unlike the list request, which sends it only when sort
        // is 1.
        putParam("post_time_order", sort);
        if (!TextUtils.isEmpty(searchUserId))
            putParam("search_user_id", searchUserId);
        if (!TextUtils.isEmpty(t1))
            putParam("start_time", t1);
        if (!TextUtils.isEmpty(t2))
            putParam("to_time", t2);
        super.executeRequest(HttpMethod.Get);
    }

}
