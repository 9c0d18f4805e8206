package com.melverel.cloudoffice.UI.Message.entity;

/**
 * Plain holder for one option entry: tag, label, description and an enabled flag. It has no Parcel
 * support and no equality by value.
 */
public class MessageOption {
    private boolean enabled;
    private String tag;
    private String label;
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
