package com.melverel.cloudoffice.UI.Message.event2;

/**
 * Draft holder; title is write-only, while name, flag and remark have getters.
 */
public class ContactDraft {


    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private  String name;
    private boolean enabled;


    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private String remark;

    private String text;

    public String getText() {
        return text;
    }
}
