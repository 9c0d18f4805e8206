package com.melverel.cloudoffice.UI.File.event;

import de.greenrobot.event.EventBus;

/**
 * Enabled starts true and visible false; post sets neither, so receivers always see those
 * defaults.
 */
public class ControlStateEvent {

    private boolean enabled = true;
    private String label;
    private boolean visible = false;
    private boolean selected = false;
    /**
     * Hint starts empty rather than null, but post overwrites it with whatever is passed, null
     * included.
     */
    private String hint = "";

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public static void post(boolean selected, String hint, String label) {
        ControlStateEvent event =new ControlStateEvent();
        event.setSelected(selected);
        event.setHint(hint);
        event.setLabel(label);
        EventBus.getDefault().post(event);
    }
}
