package com.melverel.cloudoffice.UI.Message.event;

import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;

/**
 * Adds nothing to BaseEvent; subscribers tell it apart only by its type.
 */
public class MarkerEvent extends BaseEvent {

    private MsgVoice message;

    public void setMessage(MsgVoice message) {
        this.message = message;
    }
}
