package com.melverel.cloudoffice.UI.clock_in.model2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：打卡配置信息(打卡范围、自动考勤、wifi列表、地址列表)
 */
public class ClockInConfig extends ClockApiResponse {

    /**
     * Read from "is_first_clock"; false when the key is missing.
     */
    private boolean firstClock;     //是否是第一次打卡
    private int clockInRange;  //打卡允许范围
    private List<ClockDayInfo> members;   //考勤信息
    private List<WifiItem> wifiList;   //wifi列表
    private List<AddressItem> addressList;   //地址列表
    private boolean openAutomatic;   //是否开启自动考勤
    private int settingId;

    /**
     * The lists start empty, so the getters return an empty list rather than null when the
     * response has no data.
     */
    public ClockInConfig() {
        members = new ArrayList<>();
        wifiList = new ArrayList<>();
        addressList = new ArrayList<>();
    }

    public int getClockInRange() {
        return clockInRange;
    }

    public boolean isOpenAutomatic() {
        return openAutomatic;
    }


    /**
     * Recreates the list only if it was set to null; called only from parseJson.
     */
    private void addAddress(AddressItem addressItem) {
        if (addressList == null) {
            addressList = new ArrayList<>();
        }
        addressList.add(addressItem);
    }

    public List<AddressItem> getAddressList() {
        return addressList;
    }

    private void addMember(ClockDayInfo clockDayInfo) {
        if (members == null) {
            members = new ArrayList<>();
        }
        members.add(clockDayInfo);
    }

    private void addWifi(WifiItem wifiItem) {
        if (wifiList == null) {
            wifiList = new ArrayList<>();
        }
        wifiList.add(wifiItem);
    }

    /**
     * Missing keys fall back to false or 0. Items are appended to the existing lists, so parsing
     * twice on one instance duplicates members, wifi and addresses.
     */
    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        firstClock = json.optBoolean("is_first_clock");
        clockInRange = json.optInt("clock_in_range");
        openAutomatic = json.optBoolean("is_open_Automatic");
        SortedMap<String, ClockDayInfo> sortedMap = new TreeMap<>();

        // "list" is an object whose keys are each passed with their value to ClockDayInfo. Member
        // order follows JSONObject key iteration, not any sort. A non-object value arrives as
        // null.
        JSONObject optDetails = json.optJSONObject("list");
        if (optDetails != null) {
            Iterator<String> keys = optDetails.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject optDetail = optDetails.optJSONObject(key);
                addMember(new ClockDayInfo(key, optDetail));
            }
        }


        // 解析wifi列表
        JSONArray optWifiList = json.optJSONArray("wifi_list");
        // A non-object element reaches WifiItem as null, giving an entry with null mac and name.
        if (optWifiList != null) {
            for (int i = 0; i < optWifiList.length(); i++) {
                addWifi(new WifiItem(optWifiList.optJSONObject(i)));
            }
        }
        // 解析打卡地址列表
        JSONArray optAddressList = json.optJSONArray("address_list");
        // AddressItem throws JSONException when "longitude" is missing, which aborts the whole
        // parse. Addresses added before that point stay in the list.
        if (optAddressList != null) {
            for (int i = 0; i < optAddressList.length(); i++) {
                addAddress(new AddressItem(optAddressList.optJSONObject(i)));
            }
        }
    }

    public boolean isFirstClock() {
        return firstClock;
    }

    public List<ClockDayInfo> getMembers() {
        return members;
    }

    public List<WifiItem> getWifiList() {
        return wifiList;
    }

    public void setSettingId(int settingId) {
        this.settingId = settingId;
    }
}
