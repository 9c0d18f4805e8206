package com.melverel.cloudoffice.UI.clock_in.model.impl;

import android.content.Context;

import com.melverel.cloudoffice.UI.clock_in.model.DayDetailModel;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockEmptyResult;
import com.melverel.cloudoffice.UI.clock_in.request.ClockInLogRequest;
import com.melverel.a.http.RequestParams;

import rx.Observable;

public class DayDetailModelImpl implements DayDetailModel {
    @Override
    public Observable<ClockEmptyResult> setOpenAutomatic(Context context, String token, int isOpen) {
        // Sends only open_automatic; isOpen is not checked, so any integer passes through.
        RequestParams params = new RequestParams();
        params.putInt("open_automatic", isOpen);
        ClockInLogRequest request = new ClockInLogRequest(params, context);
        request.toTestDomain(token);
        return request.asObservable();
    }
}
