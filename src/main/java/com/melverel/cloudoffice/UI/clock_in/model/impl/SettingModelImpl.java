package com.melverel.cloudoffice.UI.clock_in.model.impl;

import android.content.Context;

import com.melverel.cloudoffice.UI.clock_in.model.SettingModel;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockInPermission;
import com.melverel.cloudoffice.UI.clock_in.request.ClockInGroupRequest;

import rx.Observable;

/**
 * Loads clock-in permission; only the token is added to the request.
 */
public class SettingModelImpl implements SettingModel {
    @Override
    public Observable<ClockInPermission> loadPermission(Context context, String token) {
        ClockInGroupRequest request = new ClockInGroupRequest(context);
        request.toTestDomain(token);
        return request.asObservable();
    }
}
