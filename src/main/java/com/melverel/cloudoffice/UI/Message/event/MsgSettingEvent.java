package com.melverel.cloudoffice.UI.Message.event;

/**
 * Result of loading message settings.
 */
public class MsgSettingEvent extends BaseDataEvent {

    private String result;
    private boolean state;

    public String getResult() {
        return result;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
