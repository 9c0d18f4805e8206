package com.melverel.cloudoffice.UI.Me.Model.radar;

/**
 * Common fields of one radar push, all kept as raw strings, including the coordinates.
 */
public class RadarInfo {

    private String pushareId;
    private String fromUid;
    private String longitude;
    private String latitude;
    private String action;
    private String sign;
    private String sendTime;

    public RadarInfo() {
    }

    public String getPushareId() {
        return this.pushareId;
    }

    public void setPushareId(String pushareId) {
        this.pushareId = pushareId;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getSign() {
        return this.sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSendTime() {
        return this.sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }
}
