package com.melverel.cloudoffice.UI.Message.event;

import com.melverel.cloudoffice.UI.Message.Model.MessageSetting;

/**
 * Result of loading message settings.
 */
public class MsgSettingEvent extends BaseDataEvent {

    private MessageSetting result;
    private boolean state;

    public MessageSetting getResult() {
        return result;
    }

    public void setSetting(MessageSetting setting) {
        this.result = setting;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
