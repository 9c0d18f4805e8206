package com.melverel.cloudoffice.UI.clock_in.model;

import android.content.Context;

import com.melverel.cloudoffice.UI.clock_in.model2.PlaceholderModel;

import rx.Observable;

/**
 * Loads clock detail for the token.
 */
public interface ClockDetailModel {
    Observable<PlaceholderModel> loadDetail(Context context, String token);
}
