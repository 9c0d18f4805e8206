package com.melverel.cloudoffice.UI.CommonUI.event;

/**
 * ConfigEvent
 */
public class ConfigEvent {

    /**
     * Mutable settings holder; every field keeps its Java default (null, false or 0) until set.
     */
    private ThemeEvent.ThemeColor mode;
    private String title;
    private boolean enabled;
    private int count;

    public ThemeEvent.ThemeColor getMode() {
        return mode;
    }

    public void setMode(ThemeEvent.ThemeColor mode) {
        this.mode = mode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
