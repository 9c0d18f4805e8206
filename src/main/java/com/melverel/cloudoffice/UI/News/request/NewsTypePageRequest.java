package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.TopicListResponse;

/**
 * 新闻分页列表
 */
public class NewsTypePageRequest extends NewsBaseRequest<TopicListResponse> {
    private int start;
    private int limit;

    public NewsTypePageRequest(Context context, String cid, int categoryId, int start, int limit) {
        super(context, cid);
        // Caching is turned on for every instance of this request.
        setCacheEnabled(true);
        // Stored so success and error results both carry the page bounds; negative values are not
        // sent but are still stored.
        this.start = start;
        this.limit = limit;
        putParam("type", String.valueOf(categoryId));
        if (start >= 0) putParam("start", start);
        if (limit >= 0) putParam("limit", limit);

    }

    @Override
    protected TopicListResponse parseBody(int code, String body) {
        TopicListResponse response = TopicListResponse.parse(body);
        response.setStart(start);
        response.setLimit(limit);
        return response;
    }

    @Override
    protected TopicListResponse newErrorResult(int code, String body) {
        TopicListResponse response = new TopicListResponse();
        response.setSuccess(false);
        response.setCode(code);
        response.setMessage(body);
        response.setStart(start);
        response.setLimit(limit);
        return response;
    }

    @Override
    public String detach() {
        return getStringRes(R.string.pm);
    }
}
