package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.ReplyListResponse;

import org.json.JSONException;

/**
 * 新闻
 */
public class NewsListRequest extends NewsBaseRequest<ReplyListResponse> {
    public NewsListRequest(Context context, String cid) {
        super(context, cid);
    }

    @Override
    protected ReplyListResponse parseBody(int code, String body) {
        ReplyListResponse list = null;
        try {
            list = new ReplyListResponse(body);
        } catch (JSONException e) {
            e.printStackTrace();
            // The error result built here is returned when JSON parsing fails.
            list = newErrorResult(code, body);
        }
        return list;
    }

    @Override
    protected ReplyListResponse newErrorResult(int code, String body) {
        return new ReplyListResponse(false, code, body);
    }

    @Override
    public String detach() {
        return getStringRes(R.string.pc);
    }

    /**
     * is_all is sent as 1 or 0, not as a boolean.
     */
    public void requestList(boolean isAll, int start, int limit, int sort) {
        putParam("is_all", isAll ? 1 : 0);
        putParam("start", start);
        putParam("limit", limit);
        // The sort order is sent only when sort is 1; any other value leaves the parameter out.
        if (sort == 1) {
            putParam("post_time_order", sort);
        }
        super.executeRequest(HttpMethod.Get);
    }
}
