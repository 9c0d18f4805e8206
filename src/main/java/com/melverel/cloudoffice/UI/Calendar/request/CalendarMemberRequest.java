package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarTimeResult;
import com.melverel.cloudoffice.UI.Calendar.model.EventRequest;

/**
 * Queries member times for an event described by an EventRequest.
 */
public class CalendarMemberRequest extends CalendarRequest<CalendarTimeResult> {
    private String calId;

    public CalendarMemberRequest(Context context, String cid, EventRequest request) {
        super(context, cid);

        MethodBeat.i(43526);
        calId = request.calId;
        // Replaces any params set by the superclass with the form built from the request.
        params = request.toForm();

        MethodBeat.o(43526);
    }

    @Override
    public Object parseResponse(int state, String s) {
        MethodBeat.i(43527);
        CalendarTimeResult result = new CalendarTimeResult();
        result.parse(s);
        // The requested calId is stored in name so the listener can match the result to its event.
        result.name = calId;
        onResult(result);

        MethodBeat.o(43527);
        return null;
    }

    @Override
    public void onFailure(int state, String error) {

        MethodBeat.i(43528);
        // Unlike success, a failure result has no calId in name.
        onResult(new CalendarTimeResult(state, error));
        MethodBeat.o(43528);
    }

    @Override
    public String detach() {
        MethodBeat.i(43529);
        String finish = buildCalendarUrl(R.string.hm);
        MethodBeat.o(43529);
        return finish;
    }
}
