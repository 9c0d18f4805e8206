package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarUtils;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.parser.CalendarDataParser;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleListModel;

public class ScheduleSearchRequest extends CalendarRequest<ScheduleListModel> {

    private String keyword;
    private long startTime;
    private long endTime;
    private boolean ordered = false;

    public ScheduleSearchRequest(Context context, String calendarId) {
        super(context, calendarId);
    }

    @Override
    public Object parseResponse(int code, String json) {
        MethodBeat.i(43522);
        CalendarDataParser parser = new CalendarDataParser();
        ScheduleListModel result = parser.parseSchedule(json, startTime, endTime, keyword);
        result.sortItems();
        result.setOrdered(ordered);
        onResult(result);
        MethodBeat.o(43522);
        return null;
    }

    @Override
    public void onFailure(int code, String msg) {
        MethodBeat.i(43523);
        ScheduleListModel result = new ScheduleListModel(code, msg);
        onResult(result);
        MethodBeat.o(43523);
    }

    @Override
    public String detach() {
        MethodBeat.i(43524);
        String key = buildCalendarUrl(R.string.i5);
        MethodBeat.o(43524);
        return key;
    }

    public void addQueryParams(String query, int start, int limit, String calendar, boolean display,
                               int showAll, String looker, int random, long startTime, long endTime) {
        MethodBeat.i(43525);
        this.keyword = query;
        this.startTime = startTime;
        this.endTime = endTime;
        if (!TextUtils.isEmpty(query)) {
            params.put("keyword", query);
        }
        params.putInt("start", start);
        params.putInt("limit", limit);
        if (!TextUtils.isEmpty(calendar)) {
            params.put("toc_names", calendar);
        }
        params.putInt("display_list", display ? 1 : 0);
        if (showAll == 1){
            this.ordered = true;
            params.put("order", "");
        }
        if (!TextUtils.isEmpty(looker)) {
            params.put("search_uid", looker);
        }
        if (startTime > 0) {
            params.putLong("start_time", startTime);
        }
        if (endTime > 0) {
            params.putLong("end_time", endTime);
        }

        // without keyword and calendar filter, fall back to the default date range
        if (TextUtils.isEmpty(query) && TextUtils.isEmpty(calendar)) {
            long[] dateRange = CalendarUtils.getDefaultDateRange();
            if (startTime == 0) {
                startTime = dateRange[0] / 1000;
            }
            if (endTime == 0) {
                endTime = dateRange[1] / 1000;
            }
            this.startTime = startTime;
            this.endTime = endTime;
        }

        params.put("", "1");
        params.put("holiday", "2");
        executeRequest(HttpMethod.Get);
        MethodBeat.o(43525);
    }
}
