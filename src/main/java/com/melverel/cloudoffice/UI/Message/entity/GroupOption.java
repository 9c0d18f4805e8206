package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The group option of the chat part.
 */
public class GroupOption {

    public GroupOption() {
    }

    private boolean checked;
    private String subTitle;
    private String title;
    private String type;

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
