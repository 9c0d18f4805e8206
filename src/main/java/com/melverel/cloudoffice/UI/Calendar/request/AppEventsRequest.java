package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.MeetingCalendar;

public class AppEventsRequest extends CalendarRequest<MeetingCalendar> {
    /**
     * Kept for MeetingCalendar to limit the parsed events to the requested range.
     */
    private long startTime, endTime;

    public AppEventsRequest(Context context, String gid) {
        super(context, gid);
    }

    @Override
    public Object parseResponse(int state, String message) {
        onResult(new MeetingCalendar(startTime, endTime).parse(message));
        return null;
    }

    @Override
    public void onFailure(int state, String result) {
        onResult(new MeetingCalendar(state, result));
    }

    @Override
    public String detach() {
        return buildCalendarUrl(R.string.hy);
    }

    public void fetchEvents(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        params.putLong("start_time", startTime);
        params.putLong("end_time", endTime);
        // app=1 is always sent with this query.
        params.put("app", "1");
        super.executeRequest(HttpMethod.Post);
    }
}
