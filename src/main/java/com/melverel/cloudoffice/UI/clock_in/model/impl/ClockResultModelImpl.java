package com.melverel.cloudoffice.UI.clock_in.model.impl;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.clock_in.model.ClockResultModel;
import com.melverel.cloudoffice.UI.clock_in.model2.RecordResponse;
import com.melverel.cloudoffice.UI.clock_in.request.ClockInCheckRequest;
import com.melverel.cloudoffice.UI.clock_in.location.ClockInLocationHelper;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.a.http.RequestParams;

import rx.Observable;

/**
 * Submits a clock-in with whatever Wi-Fi and GPS details are present, plus a device name.
 */
public class ClockResultModelImpl implements ClockResultModel {
    @Override
    public Observable<RecordResponse> submitResult(Context context, String token, String wifiMac, String wifiName, String lon, String lat, String loc, String address, int isCustomer) {
        // Empty fields are skipped, so a submission can carry no location data at all.
        RequestParams params = new RequestParams();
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
        if (!TextUtils.isEmpty(lat)) {
            params.put("gps_info[latitude]", lat);
        }
        // Zero means no date, and the key is omitted entirely.
        if (isCustomer != 0) {
            params.putInt("date", isCustomer);
        }
        // Fall back to the build's device name when no device value is available
        if (!TextUtils.isEmpty(ClockInLocationHelper.getInstance().getBrand())) {
            params.put("device", ClockInLocationHelper.getInstance().getBrand());
        } else {
            params.put("device", Build.DEVICE);
        }
        ClockInCheckRequest request = new ClockInCheckRequest(params, context);
        request.toTestDomain(token);
        return request.asObservable();
    }
}
