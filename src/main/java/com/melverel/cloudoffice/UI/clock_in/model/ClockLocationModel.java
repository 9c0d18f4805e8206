package com.melverel.cloudoffice.UI.clock_in.model;

import android.content.Context;

import com.melverel.cloudoffice.UI.clock_in.model2.RecordResponse;

import rx.f_2;

/**
 * Updates the location on the record identified by clockId.
 */
public interface ClockLocationModel {
    /**
     * Empty Wi-Fi and GPS fields are not sent.
     */
    f_2<RecordResponse> submitLocation(Context context, String token, int clockId, String wifiMac, String wifiName, String lon, String lat,
                                       String loc, String address);
}
