package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.parser.CalendarDataParser;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEventList;

/**
 * 按起止时间读取列表
 */
public class HolidayListRequest extends CalendarRequest<CalendarEventList> {
    /**
     * Stored so the parser can bound the events of the response to the requested range.
     */
    private long startTime, endTime;

    public HolidayListRequest(Context context, String gid) {
        super(context, gid);
    }

    @Override
    public Object parseResponse(int state, String message) {
        // Events are sorted after parsing, so callers get them in order whatever order the server
        // sent.
        CalendarEventList result = new CalendarDataParser().parseList(message, startTime, endTime);
        result.sortEvents();
        onResult(result);
        return null;
    }

    @Override
    public void onFailure(int state, String result) {
        onResult(new CalendarEventList(state, result));
    }

    @Override
    public String detach() {
        return buildCalendarUrl(R.string.hu);
    }

    /**
     * The range is saved on the request before sending because parseResponse needs it later.
     */
    public void fetchHolidays(long startTime, long endTime, String userId) {
        this.startTime = startTime;
        this.endTime = endTime;
        params.putLong("start_time", startTime);
        params.putLong("end_time", endTime);
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }
        // Fixed filters: cal_type 1 and holiday 2 are always sent with this list query.
        params.put("cal_type", "1");
        params.put("holiday", "2");
        super.executeRequest(HttpMethod.Get);
    }
}
