package com.melverel.cloudoffice.UI.Me.entity.model;

/**
 * Envelope fields of one neighbor share. All values are kept as raw strings, coordinates and stime
 * included.
 */
public class ShareInfo {
    private String pushareId;
    private String fromUid;


    private String longitude;
    private String latitude;

    private String action;

    private String sign;
    private String stime;

    public String getPushareId() {
        return pushareId;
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
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }
}
