package com.melverel.cloudoffice.UI.Me.entity.location;

import com.melverel.cloudoffice.Base.response.AbstractJsonParser;

import org.json.JSONObject;

/**
 * Holds only the attendance id returned by the server; a missing "aid" reads as 0.
 */
public class AttendanceIdInfo extends AbstractJsonParser {

    private int aid;

    @Override
    protected Object parseObject(JSONObject json) {
        return fromJson(json);
    }

    protected AttendanceIdInfo fromJson(JSONObject json) {
        AttendanceIdInfo attendanceIdInfo = new AttendanceIdInfo();
        attendanceIdInfo.setAid(json.optInt("aid"));

        return  attendanceIdInfo;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

}
