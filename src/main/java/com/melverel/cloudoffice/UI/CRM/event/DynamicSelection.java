package com.melverel.cloudoffice.UI.CRM.event;

import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.SupportUser;

/**
 * Selectable entry tied to a SupportUser. Enabled and text are fixed at construction, while
 * selection, count, label and owner can change afterwards.
 */
public class DynamicSelection {
    private int count;
    private String label;
    private boolean selected;
    private boolean enabled;
    private String text;
    private SupportUser owner;

    /**
     * Count, label and selected keep their defaults (0, null, false) until their setters are
     * called.
     */
    public DynamicSelection(boolean enabled, String text, SupportUser owner) {
        this.enabled = enabled;
        this.text = text;
        this.owner = owner;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getText() {
        return text;
    }

    public SupportUser getOwner() {
        return owner;
    }

    public void setOwner(SupportUser owner) {
        this.owner = owner;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
