package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;

/**
 * Loads the list of schedule types for the given cid; it adds no form parameters of its own.
 */
public class CalendarCategoryListRequest extends CalendarRequest<ScheduleTypeList> {

    public CalendarCategoryListRequest(Context context, String cid) {
        super(context, cid);
    }

    @Override
    public Object parseResponse(int state, String s) {

        MethodBeat.i(43534);

        onResult(ScheduleTypeList.parseList(s));

        MethodBeat.o(43534);
        return null;
    }

    @Override
    public void onFailure(int state, String error) {
        MethodBeat.i(43535);

        // A failed load still delivers a list object carrying state and error, never nothing.
        ScheduleTypeList list = new ScheduleTypeList(state, error);
        onResult(list);

        MethodBeat.o(43535);
    }

    @Override
    public String detach() {
        MethodBeat.i(43536);
        String finish = buildCalendarUrl(R.string.hg);
        MethodBeat.o(43536);
        return finish;
    }
}
