package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent3;
import com.melverel.a.http.RequestParams;

/**
 * Loads one event, either from the holiday calendar or from a user's calendar, depending on calId.
 */
public class CalendarHolidayEventRequest extends CalendarRequest<CalendarEvent3> {

    public CalendarHolidayEventRequest(Context context, String cid, String calGid, String fromGid, String calId, long time) {
        super(context, cid);
        MethodBeat.i(43482);
        // These flags are set before params are built and affect how this request is run and
        // reported.
        setClearEnabled(false);
        suppressMessage = false;
        debugMode = true;
        params = new RequestParams();

        // "-2" marks the holiday calendar
        if ("-2".equals(calId)) {
            // For holidays fromGid is sent as holiday_id; otherwise the same value is sent as
            // user_id.
            params.put("holiday_id", fromGid);
        } else {
            params.put("user_id", fromGid);
        }
        params.put("cal_gid", calGid);
        // from_gid is always the signed-in user's code, not the fromGid argument.
        params.put("from_gid", YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        params.put("cal_id", calId);
        // A time of zero or less leaves time out of the form.
        if (time > 0L) {
            params.putLong("time", time);
        }
        MethodBeat.o(43482);
    }


    @Override
    public Object parseResponse(int state, String s) {
        MethodBeat.i(43483);

        onResult(CalendarEvent3.parseEvent(s));

        MethodBeat.o(43483);
        return null;
    }

    @Override
    public void onFailure(int state, String error) {
        MethodBeat.i(43484);
        onResult(new CalendarEvent3(state, error));
        MethodBeat.o(43484);
    }

    @Override
    public String detach() {
        MethodBeat.i(43485);
        String finish = buildCalendarUrl(R.string.hl);
        MethodBeat.o(43485);
        return finish;
    }

    @Override
    public void executeRequest(HttpMethod method) {
        MethodBeat.i(43486);
        super.executeRequest(method);
        MethodBeat.o(43486);
    }
}
