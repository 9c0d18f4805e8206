package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarInviteReply;

public class CalendarListRequest extends CalendarRequest<CalendarInviteReply> {

    private String calendarId;

    public CalendarListRequest(Context context, String mid, String gid, String calendarId, String userId) {
        super(context, mid);
        MethodBeat.i(43597);
        this.calendarId = calendarId;

        params = new RequestParams();
        params.put("", gid);
        params.put("", calendarId);
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }
        MethodBeat.o(43597);
    }

    @Override
    public Object parseResponse(int code, String json) {
        MethodBeat.i(43598);
        CalendarInviteReply reply = CalendarInviteReply.parseReply(json);
        reply.setStatus(calendarId);
        onResult(reply);
        MethodBeat.o(43598);
        return null;
    }

    @Override
    public void onFailure(int code, String msg) {
        MethodBeat.i(43599);
        CalendarInviteReply reply = new CalendarInviteReply(code, msg);
        reply.setStatus(calendarId);
        onResult(reply);
        MethodBeat.o(43599);
    }

    @Override
    public String detach() {
        MethodBeat.i(43600);
        String key = buildCalendarUrl();
        MethodBeat.o(43600);
        return key;
    }
}
