package com.melverel.cloudoffice.UI.Attend.data;

import com.melverel.cloudoffice.UI.Attend.model.AttendStats;

import rx.Observable;

/**
 * Source of attendance stats for a single date.
 */
public interface RecordApi {

    Observable<AttendStats> getRecords(String date);

}
