package com.melverel.cloudoffice.UI.Me.entity;

import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.Base.Validatable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the device list plus an optional "last" entry; devices is rebuilt on every parse.
 */
public class LoginDeviceList extends JsonResponse implements Validatable {

    private ArrayList<LoginDevice> devices;
    private LoginDevice2 last;

    public ArrayList<LoginDevice> getDevices() {
        return devices;
    }

    public LoginDevice2 getLast() {
        return last;
    }

    @Override
    protected void parseObject(JSONObject response) {
        devices = new ArrayList<LoginDevice>();
        JSONArray deviceArray = response.optJSONArray("list");
        if (deviceArray != null) {
            for (int i = 0; i < deviceArray.length(); ++i) {
                // optJSONObject returns null for a non-object element, and that null is passed
                // straight to parseObject.
                JSONObject deviceJobsn = deviceArray.optJSONObject(i);
                LoginDevice device = new LoginDevice();
                device.parseObject(deviceJobsn);
                devices.add(device);
            }
        }
        JSONObject lastJobsn = response.optJSONObject("last");
        if (lastJobsn != null) {
            // last stays null when the key is absent, so callers must check getLast for null.
            last = new LoginDevice2();
            last.parseJson(lastJobsn);
        }
    }

    @Override
    public boolean isValid() {
        return false;
    }
}
