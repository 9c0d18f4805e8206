package com.melverel.cloudoffice.UI.clock_in.model.impl;

import android.content.Context;

import com.melverel.cloudoffice.UI.clock_in.model.ClockStatModel;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockMemberList;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockStatSummary;
import com.melverel.cloudoffice.UI.clock_in.request.ClockInDetailRequest;
import com.melverel.cloudoffice.UI.clock_in.request.ClockInSummaryRequest;

import rx.Observable;

/**
 * The no-arg constructor leaves context null, which then goes into every request; use the Context
 * constructor.
 */
public class ClockStatModelImpl implements ClockStatModel {
    private Context context;

    public ClockStatModelImpl() {
    }

    public ClockStatModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public Observable<ClockStatSummary> loadSummary(String token, String date) {
        // The summary comes from ClockInDetailRequest while the member list uses
        // ClockInSummaryRequest; the pairing is deliberate, so do not swap them by name.
        ClockInDetailRequest request = new ClockInDetailRequest(context);
        request.toTestDomain(token);
        request.putParam("day", date);
        return request.asObservable();
    }

    @Override
    public Observable<ClockMemberList> loadMembers(String token, String date, int memberType) {
        ClockInSummaryRequest request = new ClockInSummaryRequest(context);
        request.toTestDomain(token);
        request.putParam("day", date);
        // memberType picks which members come back, sent as t.
        request.putParam("t", memberType);
        return request.asObservable();
    }
}
