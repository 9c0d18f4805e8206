package com.melverel.cloudoffice.UI.clock_in.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.clock_in.model.ClockRecordModel;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockInConfig;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockMonthData;
import com.melverel.cloudoffice.UI.clock_in.request.ClockInListRequest;
import com.melverel.cloudoffice.UI.clock_in.request.ClockInStatRequest;

import rx.Observable;

/**
 * Loads records by date strings or by epoch times through two different requests.
 */
public class ClockRecordModelImpl implements ClockRecordModel {
    @Override
    public Observable<ClockInConfig> loadRecordsByDate(Context context, String token, String startDate, String endDate, int max_user, String queryByUid) {
        ClockInListRequest request = new ClockInListRequest(context);
        request.toTestDomain(token);
        request.putParam("start_date", startDate);
        request.putParam("end_date", endDate);
        // Without a user id, the server's default subject is used.
        if (!TextUtils.isEmpty(queryByUid)) {
            request.putParam("user_id", queryByUid);
        }
        return request.asObservable();
    }

    @Override
    public Observable<ClockMonthData> loadRecordsByTime(Context context, String token, long startTime, long endTime, int max_user, String queryByUid) {
        ClockInStatRequest request = new ClockInStatRequest(context);
        // max_user becomes the request type, not a user count.
        request.setType(max_user);
        request.toTestDomain(token);
        // startTime is both set on the request and sent as a parameter.
        request.setTime(startTime);
        request.putParam("start_time", startTime);
        request.putParam("end_time", endTime);
        if (!TextUtils.isEmpty(queryByUid)) {
            request.putParam("user_id", queryByUid);
        }
        return request.asObservable();
    }
}
