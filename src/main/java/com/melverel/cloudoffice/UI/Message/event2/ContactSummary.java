package com.melverel.cloudoffice.UI.Message.event2;

/**
 * Summary holder; title is write-only, while subtitle, flag and remark have getters.
 */
public class ContactSummary {


    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


    private String subtitle;
    private boolean enabled;


    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private String remark;

    private String gid;
    private String groupId;

    public String getGid() {
        return gid;
    }

    public String getGroupId() {
        return groupId;
    }
}
