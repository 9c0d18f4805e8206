package com.melverel.cloudoffice.UI.clock_in.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.clock_in.location.ClockInLocationHelper;
import com.melverel.cloudoffice.UI.clock_in.model.ClockLocationModel;
import com.melverel.cloudoffice.UI.clock_in.model2.RecordResponse;
import com.melverel.cloudoffice.UI.clock_in.request.ClockInSaveRequest;
import com.melverel.a.http.RequestParams;

import rx.Observable;

/**
 * Attaches Wi-Fi and GPS details to the existing record named by clockId.
 */
public class ClockLocationModelImpl implements ClockLocationModel {
    @Override
    public Observable<RecordResponse> submitLocation(Context context, String token, int clockId, String wifiMac, String wifiName, String lon, String lat, String loc, String address) {
        RequestParams params = new RequestParams();
        // clock_id is always sent, even when it is zero.
        params.putInt("clock_id", clockId);
        if (!TextUtils.isEmpty(wifiMac)) {
            params.put("wifi_info[wifi_mac]", wifiMac);
        }
        if (!TextUtils.isEmpty(wifiName)) {
            params.put("wifi_info[wifi_name]", wifiName);
        }
        if (!TextUtils.isEmpty(address)) {
            params.put("gps_info[address]", address);
        }
        if (!TextUtils.isEmpty(loc)) {
            params.put("gps_info[location]", loc);
        }
        if (!TextUtils.isEmpty(lon)) {
            params.put("gps_info[longitude]", lon);
        }
        // Unlike ClockResultModelImpl, device is omitted when empty instead of falling back to the
        // build's device name.
        if (!TextUtils.isEmpty(ClockInLocationHelper.getInstance().getBrand())) {
            params.put("device", ClockInLocationHelper.getInstance().getBrand());
        }
        if (!TextUtils.isEmpty(lat)) {
            params.put("gps_info[latitude]", lat);
        }


        ClockInSaveRequest request = new ClockInSaveRequest(params, context);
        request.toTestDomain(token);
        return request.asObservable();
    }
}
