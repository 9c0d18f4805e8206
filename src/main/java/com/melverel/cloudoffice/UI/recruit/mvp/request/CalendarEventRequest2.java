package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.CalendarEventList2;

/**
 * GET request for calendar events, parsed into a CalendarEventList2 with its own host resource.
 */
public class CalendarEventRequest2 extends RecruitRequest<CalendarEventList2> {

    public CalendarEventRequest2(RequestParams param, Context context) {
        super(param, context);
    }

    @Override
    protected CalendarEventList2 parseModel(int statusCode, String content) {
        MethodBeat.i(36256);
        CalendarEventList2 model = (CalendarEventList2) new CalendarEventList2().parse(content);
        MethodBeat.o(36256);
        return model;
    }

    /**
     * The model built from a raw status code, with the response body kept as its message.
     */
    @Override
    protected CalendarEventList2 createModel(int statusCode, String content) {
        MethodBeat.i(36257);
        CalendarEventList2 model = new CalendarEventList2();
        model.setCode(statusCode);
        model.setMessage(content);
        MethodBeat.o(36257);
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
        return R.string.c_q;
    }
}
