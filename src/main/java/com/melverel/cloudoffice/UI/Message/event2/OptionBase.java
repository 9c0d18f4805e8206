package com.melverel.cloudoffice.UI.Message.event2;

/**
 * Base holder for a labelled option with an enabled flag and a position, all defaulting to null,
 * false and 0.
 */
public class OptionBase {

    protected String label;

    protected boolean enabled;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private int position;

    private int category;
    private boolean starred;
    private String tid;

    public int getCategory() {
        return category;
    }

    public String getTid() {
        return tid;
    }

    public boolean isStarred() {
        return starred;
    }
}
