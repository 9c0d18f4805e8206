package com.melverel.cloudoffice.UI.clock_in.model.impl;

import android.content.Context;

import com.melverel.cloudoffice.UI.clock_in.model.ClockDetailModel;
import com.melverel.cloudoffice.UI.clock_in.model2.PlaceholderModel;
import com.melverel.cloudoffice.UI.clock_in.request.ClockInMemberRequest;

import rx.Observable;

/**
 * Loads detail through ClockInMemberRequest, with only the token applied.
 */
public class ClockDetailModelImpl implements ClockDetailModel {
    @Override
    public Observable<PlaceholderModel> loadDetail(Context context, String token) {
        ClockInMemberRequest request = new ClockInMemberRequest(context);
        request.toTestDomain(token);
        return request.asObservable();
    }
}
