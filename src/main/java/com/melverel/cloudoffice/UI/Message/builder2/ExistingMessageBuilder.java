package com.melverel.cloudoffice.UI.Message.builder2;

import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;

/**
 * Wraps an already built MessageCard as a card message; other input types yield null.
 */
public class ExistingMessageBuilder extends MessageBuilder {

    public ExistingMessageBuilder(String gid, String uid) {
        super(gid, uid);
    }

    @Override
    public ChatMessage3 build(Object data) {
        if (data instanceof MessageCard) {
            message.setCard((MessageCard) data);
            message.setMessageType(1);
            return message;
        }
        return null;
    }
}
