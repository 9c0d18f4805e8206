package com.melverel.cloudoffice.UI.clock_in.model;

import android.content.Context;

import com.melverel.cloudoffice.UI.clock_in.model2.ClockEmptyResult;

import rx.Observable;

/**
 * Sends the open_automatic setting.
 */
public interface DayDetailModel {
    /**
     * isOpen is sent unchanged as an integer.
     */
    Observable<ClockEmptyResult> setOpenAutomatic(Context context, String token, int isOpen);
}
