package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.CalendarEventList;

import rx.Observable;

/**
 * Passes every loadAccount call to the delegate it wraps. It adds only MethodBeat tracing.
 */
public class RecruitDetailWrapper implements RecruitAccountSource {
    private RecruitAccountSource delegate;

    public RecruitDetailWrapper(@NonNull RecruitAccountSource delegate) {
        this.delegate=delegate;
    }

    @Override
    public Observable<CalendarEventList> loadAccount(RequestParams parameter) {
        MethodBeat.i(36468);
        // The parameter and the result go through unchanged.
        Observable<CalendarEventList> result = delegate.loadAccount(parameter);
        MethodBeat.o(36468);
        return result;
    }
}
