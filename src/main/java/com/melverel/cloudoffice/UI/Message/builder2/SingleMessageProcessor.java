package com.melverel.cloudoffice.UI.Message.builder2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;

/**
 * Builds a voice message from a MsgVoice; any other input yields null rather than a message.
 */
public class SingleMessageProcessor extends MessageBuilder {
    public SingleMessageProcessor(String cid, String uid) {
        super(cid, uid);
    }

    @Override
    public ChatMessage3 build(Object data) {
        // Only a MsgVoice fills the shared message and marks it as type 3.
        MethodBeat.i(58572);
        if (data instanceof MsgVoice) {
            MsgVoice msgVoice = (MsgVoice) data;
            message.setMsgVoice(msgVoice);
            message.setMessageType(3);
            MethodBeat.o(58572);
            return message;
        }
        MethodBeat.o(58572);
        return null;
    }

}
