package com.melverel.cloudoffice.UI.Me.entity.location;

import com.melverel.cloudoffice.Base.response.AbstractJsonParser;

import org.json.JSONObject;

/**
 * One dated time entry with begin and end tip codes.
 */
public class AttendanceTimeInfo extends AbstractJsonParser {
    private String date;
    private long time;
    private int btimeTip;
    private int etimeTip;
    @Override
    protected Object parseObject(JSONObject json) {
        return fromJson(json);
    }

    /**
     * Keys carry an "a_" prefix ("a_date", "a_time") that the field names drop; absent keys give
     * an empty string or 0.
     */
    protected AttendanceTimeInfo fromJson(JSONObject json) {
        AttendanceTimeInfo attendanceTimeInfo=new AttendanceTimeInfo();
        attendanceTimeInfo.setDate(json.optString("a_date"));
        attendanceTimeInfo.setTime(json.optLong("a_time"));
        attendanceTimeInfo.setBtimeTip(json.optInt("btime_tip"));
        attendanceTimeInfo.setEtimeTip(json.optInt("etime_tip"));
        return attendanceTimeInfo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getBtimeTip() {
        return btimeTip;
    }

    public void setBtimeTip(int btimeTip) {
        this.btimeTip = btimeTip;
    }

    public int getEtimeTip() {
        return etimeTip;
    }

    public void setEtimeTip(int etimeTip) {
        this.etimeTip = etimeTip;
    }
}
