package com.melverel.cloudoffice.UI.Message.event;

/**
 * Mutable holder of a count, a text and a flag; fields stay at Java defaults (0, null, false)
 * until set.
 */
public class ItemChangeEvent {

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    private int count;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    private String text;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private boolean enabled;
}
