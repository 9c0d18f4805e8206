package com.melverel.cloudoffice.UI.recruit.mvp.data.local;

import android.content.Context;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.CalendarEventList2;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitStatistics;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.SummaryApi;

import rx.Observable;

/**
 * Both summary queries return null; subscribing without a null check throws.
 */
public class StubOfferSource implements SummaryApi {
    private Context context;

    public StubOfferSource(Context context) {
        this.context = context;
    }

    @Override
    public Observable<RecruitStatistics> getSummaries() {
        return null;
    }

    @Override
    public Observable<CalendarEventList2> getSummary(long startDate) {
        return null;
    }
}
