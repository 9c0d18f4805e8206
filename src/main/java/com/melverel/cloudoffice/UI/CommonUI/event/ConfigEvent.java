package com.melverel.cloudoffice.UI.CommonUI.event;

/**
 * ConfigEvent
 */
public class ConfigEvent {

    /**
     * Mutable settings holder; every field keeps its Java default (null, false or 0) until set.
     */
    private ClearEvent.ThemeColor mode;
    private String title;
    private boolean enabled;
    private int count;

    public ClearEvent.ThemeColor getMode() {
        return mode;
    }

    public void setMode(ClearEvent.ThemeColor mode) {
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

    /** The request's result: enabled holds the success flag, count the code, title the message. */
    public boolean isSuccess() {
        return enabled;
    }

    public int getCode() {
        return count;
    }

    public String getMessage() {
        return title;
    }

}
