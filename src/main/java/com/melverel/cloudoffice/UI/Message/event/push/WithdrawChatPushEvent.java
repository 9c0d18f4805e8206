package com.melverel.cloudoffice.UI.Message.event.push;

import com.melverel.cloudoffice.UI.Message.Model.BaseMessage;

/**
 * Push payload carrying the message that was withdrawn. The message object is held by reference.
 */
public class WithdrawChatPushEvent {
    private BaseMessage message;

    public BaseMessage getMessage() {
        return message;
    }

    public void setMessage(BaseMessage message) {
        this.message = message;
    }
}
