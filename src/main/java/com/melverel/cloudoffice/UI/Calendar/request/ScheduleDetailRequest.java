package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarCreateResult;
import com.melverel.cloudoffice.UI.Calendar.model.EventFormBuilder;

public class ScheduleDetailRequest extends CalendarRequest<CalendarCreateResult> {


    String key;

    public ScheduleDetailRequest(Context context, String mid, EventFormBuilder builder) {
        super(context, mid);
        MethodBeat.i(43537);
        params = builder.toForm();
        key = builder.getUserId();
        MethodBeat.o(43537);

    }

    @Override
    public Object parseResponse(int code, String json) {
        MethodBeat.i(43538);
        CalendarCreateResult calendar = CalendarCreateResult.parseCalendar(json);
        calendar.groupName = key;
        calendar.subject = getView();
        onResult(calendar);
        MethodBeat.o(43538);
        return null;
    }

    @Override
    public void onFailure(int code, String msg) {
        MethodBeat.i(43539);
        CalendarCreateResult createResult = new CalendarCreateResult(code, msg);
        onResult(createResult);
        MethodBeat.o(43539);
    }

    @Override
    public String detach() {
        MethodBeat.i(43540);
        String key = buildCalendarUrl(R.string.ha);
        MethodBeat.o(43540);
        return key;
    }

}
