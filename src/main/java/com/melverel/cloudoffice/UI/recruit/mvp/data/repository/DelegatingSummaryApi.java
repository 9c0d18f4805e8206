package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.CalendarEventList2;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitStatistics;

import rx.Observable;

/**
 * ==============================================
 * <p/>
 * Description: 代理数据
 * <p/>
 * ==============================================
 */
public class DelegatingSummaryApi implements SummaryApi {
    /**
     * Every call in this class goes to primary. secondary is held but never called here.
     */
    @NonNull
    private final SummaryApi primary;
    @NonNull
    private final SummaryApi secondary;

    public DelegatingSummaryApi(@NonNull SummaryApi primary, @NonNull SummaryApi secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public Observable<CalendarEventList2> getSummary(long date) {
        MethodBeat.i(36473);
        Observable<CalendarEventList2> o = primary.getSummary(date);
        MethodBeat.o(36473);
        return o;
    }

    @Override
    public Observable<RecruitStatistics> getSummaries() {
        MethodBeat.i(36474);
        Observable<RecruitStatistics> o = primary.getSummaries();
        MethodBeat.o(36474);
        return o;
    }
}
