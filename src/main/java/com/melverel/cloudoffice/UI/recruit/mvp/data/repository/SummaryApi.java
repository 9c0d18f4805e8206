package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.CalendarEventList2;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitStatistics;

import rx.Observable;

/**
 * getSummary takes the date as a long.
 */
public interface SummaryApi {

    Observable<CalendarEventList2> getSummary(long date);

    Observable<RecruitStatistics> getSummaries();


}
