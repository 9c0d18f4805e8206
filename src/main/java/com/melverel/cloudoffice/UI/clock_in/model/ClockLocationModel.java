package com.melverel.cloudoffice.UI.clock_in.model;

import android.content.Context;

import com.melverel.cloudoffice.UI.clock_in.model2.RecordResponse;

import rx.Observable;

/**
 * Updates the location on the record identified by clockId.
 */
public interface ClockLocationModel {
    /**
     * Empty Wi-Fi and GPS fields are not sent.
     */
    Observable<RecordResponse> submitLocation(Context context, String token, int clockId, String wifiMac, String wifiName, String lon, String lat,
                                       String loc, String address);
}
