package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarPage;

/**
 * 读取分页列表
 */
public class ScheduleListRequest2 extends CalendarRequest<CalendarPage> {
    /**
     * Offset of the page, copied into the result so callers know which page came back.
     */
    private int start;

    public ScheduleListRequest2(Context context, String gid) {
        super(context, gid);
    }

    @Override
    public Object parseResponse(int state, String message) {
        CalendarPage result = new CalendarPage();
        result.parse(message);
        result.setStart(start);
        onResult(result);
        return null;
    }

    @Override
    public void onFailure(int state, String result) {
        CalendarPage page = new CalendarPage();
        page.setCode(state);
        page.setMessage(result);
        onResult(page);
    }

    @Override
    public String detach() {
        return buildCalendarUrl(R.string.hw);
    }

    /**
     * down picks descending order; otherwise ascending.
     */
    public void fetchList(int start, int limit, boolean down) {
        this.start = start;
        params.putInt("start", start);
        params.putInt("limit", limit);
        params.put("order", down ? "desc" : "asc");
        super.executeRequest(HttpMethod.Post);
    }
}
