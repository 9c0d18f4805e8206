package com.melverel.account.model;

import com.melverel.cloudoffice.UI.Task.Model.BaseJsonModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 登录设备列表
 */
public class LoginDeviceList extends BaseJsonModel {

    private int count; //设备总数
    private ArrayList<LoginDevice> devices;

    public LoginDeviceList() {
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Never returns null; creates an empty list on demand.
     */
    public ArrayList<LoginDevice> getDevices() {
        if (devices == null) {
            devices = new ArrayList<>(20);
        }
        return devices;
    }

    public void setDevices(ArrayList<LoginDevice> devices) {
        this.devices = devices;
    }

    /**
     * count comes from the server and can differ from the number of parsed devices.
     */
    @Override
    protected void parseObject(JSONObject object) {
        if (object != null) {
            JSONArray list = object.optJSONArray("list");
            setCount(object.optInt("count"));
            // An empty or missing list keeps the previous devices; null entries are skipped.
            if (list != null && list.length() > 0) {
                ArrayList<LoginDevice> devices = new ArrayList<>();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject member = list.optJSONObject(i);
                    if (member != null) {
                        LoginDevice device = new LoginDevice();
                        device.parseObject(member);
                        devices.add(device);
                    }
                }
                setDevices(devices);
            }
        }
    }

}
