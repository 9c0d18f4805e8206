package com.melverel.cloudoffice.UI.clock_in.model;

import android.content.Context;

import com.melverel.cloudoffice.UI.clock_in.model2.RangeCheck;

import rx.Observable;

/**
 * Asks the server whether the given GPS or Wi-Fi position is in range.
 */
public interface ClockActionModel {
    /**
     * Empty arguments are left out of the request, not sent blank.
     */
    Observable<RangeCheck> checkRange(
            Context context, String token,
            String lon, String lat, String address, String loc, String wifiMac, String wifiName);
}
