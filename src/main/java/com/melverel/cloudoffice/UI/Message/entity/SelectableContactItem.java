package com.melverel.cloudoffice.UI.Message.entity;

/**
 * List item with its own selected flag, title, subtitle and icon fields, separate from those of
 * BaseItem.
 */
public class SelectableContactItem extends BaseItem {

    private boolean selected2;
    private String title2;
    private String subtitle;
    private String icon;

    public boolean isSelected2() {
        return selected2;
    }

    public void setSelected2(boolean selected2) {
        this.selected2 = selected2;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    private String gid;
    private String title4;

    public String getGid() {
        return gid;
    }

    public String getTitle4() {
        return title4;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }
}
