package com.melverel.cloudoffice.UI.clock_in.model;

import android.content.Context;

import com.melverel.cloudoffice.UI.clock_in.model2.PlaceholderModel;

import rx.f_2;

/**
 * Loads clock detail for the token.
 */
public interface ClockDetailModel {
    f_2<PlaceholderModel> loadDetail(Context context, String token);
}
