package com.melverel.cloudoffice.UI.clock_in.model;

import android.content.Context;

import com.melverel.cloudoffice.UI.clock_in.model2.ClockEmptyResult;

import rx.f_2;

/**
 * Sends the open_automatic setting.
 */
public interface DayDetailModel {
    /**
     * isOpen is sent unchanged as an integer.
     */
    f_2<ClockEmptyResult> setOpenAutomatic(Context context, String token, int isOpen);
}
