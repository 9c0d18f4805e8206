package com.melverel.cloudoffice.UI.clock_in.model;

import android.content.Context;

import com.melverel.cloudoffice.UI.clock_in.model2.RecordResponse;

import rx.Observable;

/**
 * Submits a clock-in with optional Wi-Fi and GPS details.
 */
public interface ClockResultModel {
    /**
     * A zero isCustomer is omitted; any other value is sent as date.
     */
    Observable<RecordResponse> submitResult(Context context, String token, String wifiMac, String wifiName,
                                     String lon, String lat, String loc, String address, int isCustomer);
}
