package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.CalendarEventList;

/**
 * GET request for a calendar event list, parsed into a CalendarEventList.
 */
public class CalendarEventRequest extends RecruitRequest<CalendarEventList> {

    public CalendarEventRequest(RequestParams param, Context context) {
        super(param, context);
    }

    @Override
    protected CalendarEventList parseModel(int statusCode, String content) {
        MethodBeat.i(36391);
        CalendarEventList model = (CalendarEventList) new CalendarEventList().parse(content);
        MethodBeat.o(36391);
        return model;
    }

    /**
     * The model built from a raw status code, with the response body kept as its message.
     */
    @Override
    protected CalendarEventList createModel(int statusCode, String content) {
        MethodBeat.i(36392);
        CalendarEventList model = new CalendarEventList();
        model.setCode(statusCode);
        model.setMessage(content);
        MethodBeat.o(36392);
        return model;
    }

    /**
     * This method returns the HTTP verb, despite its name; this request uses GET.
     */
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    protected int getConfigHost() {
        return R.string.a66;
    }
}
