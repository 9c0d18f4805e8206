package com.melverel.cloudoffice.UI.Me.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * Login record for one device, filled from a JSON response.
 */
public class LoginDevice2 extends JsonResponse {

    private String city;
    private String device;
    private String deviceId;
    private String ip;
    private String network;
    private String os;
    private long utime;


    /**
     * optString returns an empty string and optLong returns 0 for missing keys, so a missing field
     * never leaves a null here.
     */
    @Override
    protected void parseJson(JSONObject json) {
        MethodBeat.i(76697);
        city = json.optString("city");
        device = json.optString("device");
        deviceId = json.optString("device_id");
        ip = json.optString("ip");
        network = json.optString("network");
        os = json.optString("os");
        utime = json.optLong("utime");
        MethodBeat.o(76697);
    }

    public String getCity() {
        return city;
    }

    public String getIp() {
        return ip;
    }

    public long getUtime() {
        return utime;
    }
}
