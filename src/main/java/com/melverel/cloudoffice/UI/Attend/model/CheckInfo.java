package com.melverel.cloudoffice.UI.Attend.model;

/**
 * A plain holder for the check-in switch, address and remark; nothing in it checks its values.
 */
public class CheckInfo {

    private boolean enabled;
    private String address;
    private String remark;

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
}
