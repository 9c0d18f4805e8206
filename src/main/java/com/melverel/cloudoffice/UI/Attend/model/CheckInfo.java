package com.melverel.cloudoffice.UI.Attend.model;

/**
 * A plain holder for the check-in switch, address and remark; nothing in it checks its values.
 */
public class CheckInfo {

    private boolean enabled;
    private String address;
    private String remark;
    private String ssid;
    private String bssid;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Valid when the network is on and the connected Wi-Fi was read.
     */
    public boolean isValid() {
        return enabled && ssid != null && bssid != null;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }
}
