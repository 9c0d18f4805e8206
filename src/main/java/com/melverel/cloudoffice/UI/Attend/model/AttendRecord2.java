package com.melverel.cloudoffice.UI.Attend.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Attendance record parsed from a flat JSON object whose fields sit at the top level, next to the
 * response header.
 */
public class AttendRecord2 extends BaseResponse {

    private int id;

    private int userId;

    private String adate;

    private int atime;

    private int baseTime;

    private int atype;

    private int attendStatus;

    private String ip;

    private String address;

    private float longitude;

    private float latitude;

    private String wifiName;

    private String wifiMac;

    private String orderId;

    private int applyId;

    private String gid;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    /**
     * Never returns null. On malformed JSON the header and fields parsed so far are kept and the
     * rest stay at their defaults, since the exception is only logged.
     */
    public static AttendRecord2 fromJson(final String json) {
        MethodBeat.i(69932);
        final AttendRecord2 record = new AttendRecord2();
        try {
            final JSONObject jsonObject = new JSONObject(json);
            parseHeader(record, jsonObject);
            record.setId(jsonObject.optInt("id"));
            // The group id is read as an int and turned into a string, so a missing "gid" becomes
            // "0" rather than an empty string.
            record.setGid("" + jsonObject.optInt("gid"));
            record.setUserId(jsonObject.optInt("user_id"));
            record.setAdate(jsonObject.optString("adate"));
            record.setAtime(jsonObject.optInt("atime"));
            record.setBaseTime(jsonObject.optInt("base_time"));
            record.setAtype(jsonObject.optInt("atype"));
            record.setAttendStatus(jsonObject.optInt("attend_status"));
            record.setIp(jsonObject.optString("ip"));
            record.setAddress(jsonObject.optString("address"));
            // Coordinates are read with optInt, so fractional parts are cut off before being
            // stored as floats: 121.47 is stored as 121.0.
            record.setLongitude(jsonObject.optInt("longitude"));
            record.setLatitude(jsonObject.optInt("latitude"));
            record.setWifiName(jsonObject.optString("wifi_name"));
            record.setWifiMac(jsonObject.optString("wifi_mac"));
            record.setOrderId(jsonObject.optString("order_id"));
            // Any missing numeric key yields 0 and any missing string key yields an empty string,
            // never null.
            record.setApplyId(jsonObject.optInt("apply_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(69932);
        return record;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setAdate(String adate) {
        this.adate = adate;
    }

    public int getAtime() {
        return atime;
    }

    public void setAtime(int atime) {
        this.atime = atime;
    }

    public void setBaseTime(int baseTime) {
        this.baseTime = baseTime;
    }

    public int getAtype() {
        return atype;
    }

    public void setAtype(int atype) {
        this.atype = atype;
    }

    public int getAttendStatus() {
        return attendStatus;
    }

    public void setAttendStatus(int attendStatus) {
        this.attendStatus = attendStatus;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getApplyId() {
        return applyId;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

}
