package com.melverel.cloudoffice.UI.Message.reply;

import com.melverel.cloudoffice.UI.Message.Model.BaseMessage;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;

/**
 * Wraps a MsgVoice in the message. Any other data yields null.
 */
public class MsgBuilderVoice extends MsgBuilder {

    public MsgBuilderVoice(String senderId, String content, String id) {
        super(senderId, content, id);
    }


    @Override
    public BaseMessage build(Object data) {
        if (data instanceof MsgVoice) {
            MsgVoice msgVoice = (MsgVoice) data;
            message.setVoice(msgVoice);
            return message;
        }

        return null;
    }
}
