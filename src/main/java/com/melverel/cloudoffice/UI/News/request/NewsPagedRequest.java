package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.NewsTopicList;

public class NewsPagedRequest extends NewsBaseRequest<NewsTopicList> {
    private int start;
    private int limit;

    public NewsPagedRequest(Context context, String cid, int categoryId, int start, int limit) {
        super(context, cid);
        // start and limit are kept so both success and error results report which page they
        // answer.
        this.start = start;
        this.limit = limit;
        // The category id is sent as a string.
        putParam("type", String.valueOf(categoryId));
        // Negative start or limit values leave the parameter out, so the server chooses.
        if (start >= 0) putParam("start", start);
        if (limit >= 0) putParam("limit", limit);
    }

    @Override
    protected NewsTopicList parseBody(int code, String body) {
        NewsTopicList newsTopicList = NewsTopicList.fromJson(body);
        newsTopicList.setStart(start);
        newsTopicList.setLimit(limit);
        return newsTopicList;
    }

    @Override
    protected NewsTopicList newErrorResult(int code, String body) {
        NewsTopicList newsTopicList = new NewsTopicList();
        newsTopicList.setSuccess(false);
        newsTopicList.setCode(code);
        newsTopicList.setMessage(body);
        newsTopicList.setStart(start);
        newsTopicList.setLimit(limit);
        return newsTopicList;
    }

    @Override
    public String detach() {
        return getStringRes(R.string.pi);
    }
}
