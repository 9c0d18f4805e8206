package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarNoticeList;

/**
 * 日历事务搜索
 */
public class SearchRequest extends CalendarRequest<CalendarNoticeList> {
    private String keyword;
    private int start, limit;

    public SearchRequest(Context context, String gid, int day, int start, int limit, String keyword) {
        // A null gid is passed up because the group goes in t_gid below instead.
        super(context, null);
        this.start = start;
        this.limit = limit;
        // Replaces any params built by the super constructor, so only the keys set here are sent.
        params = new RequestParams();
        params.putInt("start", start);
        params.putInt("limit", limit);
        params.put("is_new", "1");
        // Empty keyword sends no "q" and leaves keyword null, which is then passed to the parser
        // and echoed back.
        if (!TextUtils.isEmpty(keyword)) {
            this.keyword = keyword;
            params.put("q", keyword);
        }
        params.put("t_gid", gid);
    }

    @Override
    public Object parseResponse(int state, String message) {
        CalendarNoticeList data = CalendarNoticeList.parse(message, keyword);
        // Paging and keyword are copied onto the result so the caller can match it to its query.
        data.page = start;
        data.pageSize = limit;
        data.tag = keyword;
        onResult(data);
        return null;
    }

    @Override
    public void onFailure(int state, String result) {
        CalendarNoticeList nn = new CalendarNoticeList();
        // Failure is reported as a false state with the raw body as message.
        nn.setState(false);
        nn.setMessage(result);
        onResult(nn);
    }

    @Override
    public String detach() {
        return buildCalendarUrl(R.string.hx);
    }
}
