package com.melverel.cloudoffice.UI.clock_in.model;

import android.content.Context;

import com.melverel.cloudoffice.UI.clock_in.model2.ClockInPermission;

import rx.Observable;

/**
 * Loads the clock-in permission for the token.
 */
public interface SettingModel {
    Observable<ClockInPermission> loadPermission(Context context, String token);
}
