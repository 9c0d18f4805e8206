package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.CalendarEventList2;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitStatistics;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.SummaryApi;
import com.melverel.cloudoffice.UI.recruit.mvp.request.OfferStatusRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.CalendarEventRequest2;

import rx.Observable;

/**
 * Both calls build a new request on every invocation and hold only the Context.
 */
public class RecruitTrendRemoteDataSource implements SummaryApi {

    private Context context;

    public RecruitTrendRemoteDataSource(Context context) {
        this.context = context;
    }

    @Override
    public Observable<CalendarEventList2> getSummary(long time) {
        MethodBeat.i(36572);
        RequestParams params = new RequestParams();
        // time is sent unchanged as start_time, with no unit conversion here.
        params.putLong("start_time", time);
        Observable<CalendarEventList2> observable = new CalendarEventRequest2(params, context).toObservable();
        MethodBeat.o(36572);
        return observable;
    }

    @Override
    public Observable<RecruitStatistics> getSummaries() {
        MethodBeat.i(36573);
        RequestParams params = new RequestParams();
        // The statistics request is sent with an empty parameter set.
        Observable<RecruitStatistics> observable = new OfferStatusRequest(params, context).toObservable();
        MethodBeat.o(36573);
        return observable;
    }

}
