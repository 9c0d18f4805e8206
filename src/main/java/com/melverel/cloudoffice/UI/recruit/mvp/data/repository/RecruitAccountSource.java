package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.CalendarEventList;
import com.melverel.a.http.RequestParams;

import rx.Observable;

/**
 * Source of CalendarEventList data, keyed only by the request parameters.
 */
public interface RecruitAccountSource {
    Observable<CalendarEventList> loadAccount(RequestParams requestParams);
}
