package com.melverel.cloudoffice.UI.clock_in.model;

import android.content.Context;

import com.melverel.cloudoffice.UI.clock_in.model2.ClockInConfig;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockMonthData;

import rx.Observable;

/**
 * Two loaders for the same records: one by epoch times, one by date strings.
 */
public interface ClockRecordModel {
    /**
     * The implementation passes max_user to the request type, not as a user limit.
     */
    Observable<ClockMonthData> loadRecordsByTime(Context context, String token, long startTime, long endTime, int max_user, String queryUid);

    Observable<ClockInConfig> loadRecordsByDate(Context context, String token, String startDate, String endDate, int max_user, String queryByUid);

}
