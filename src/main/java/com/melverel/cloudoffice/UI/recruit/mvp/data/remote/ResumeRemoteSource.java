package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.CalendarEventList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitAccountSource;
import com.melverel.cloudoffice.UI.recruit.mvp.request.CalendarEventRequest;

import rx.Observable;

/**
 * Remote source for RecruitAccountSource; every call builds a new CalendarEventRequest from the
 * caller's params and this source's context.
 */
public class ResumeRemoteSource implements RecruitAccountSource {
    private Context context;

    public ResumeRemoteSource(Context context) {
        this.context = context;
    }

    @Override // com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitAccountSource
    public Observable<CalendarEventList> loadAccount(RequestParams params) {
        // MethodBeat.i and MethodBeat.o bracket the body with the same id; keep them paired so the
        // trace stays balanced.
        MethodBeat.i(36604);
        CalendarEventRequest calendarEventRequest = new CalendarEventRequest(params, this.context);
        Observable<CalendarEventList> isConfigHostEnabled = calendarEventRequest.isConfigHostEnabled();
        MethodBeat.o(36604);
        return isConfigHostEnabled;
    }
}
