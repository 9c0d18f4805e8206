package com.melverel.cloudoffice.UI.clock_in.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.clock_in.model.ClockActionModel;
import com.melverel.cloudoffice.UI.clock_in.model2.RangeCheck;
import com.melverel.cloudoffice.UI.clock_in.request.ClockInHistoryRequest;
import com.melverel.a.http.RequestParams;

import rx.Observable;

/**
 * Builds a range check from whichever location sources are present.
 */
public class ClockActionModelImpl implements ClockActionModel {
    @Override
    public Observable<RangeCheck> checkRange(Context context, String token, String lon, String lat, String address,
                                      String loc, String wifiMac, String wifiName) {
        // Each field is added only when non-empty, so the server sees no blank keys; with all
        // inputs empty the request has no location data.
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(lon)) {
            // Keys use bracket form, so the values arrive grouped under gps_info and wifi_info.
            params.put("gps_info[longitude]", lon);
        }
        if (!TextUtils.isEmpty(lat)) {
            params.put("gps_info[latitude]", lat);
        }
        if (!TextUtils.isEmpty(address)) {
            params.put("gps_info[address]", address);
        }
        if (!TextUtils.isEmpty(loc)) {
            params.put("gps_info[location]", loc);
        }
        if (!TextUtils.isEmpty(wifiMac)) {
            // Wi-Fi keys here are mac and name, not the wifi_mac and wifi_name used by clock-in
            // submission.
            params.put("wifi_info[mac]", wifiMac);
        }
        if (!TextUtils.isEmpty(wifiName)) {
            params.put("wifi_info[name]", wifiName);
        }
        ClockInHistoryRequest request = new ClockInHistoryRequest(params, context);
        request.toTestDomain(token);
        return request.asObservable();
    }
}
