package com.melverel.cloudoffice.UI.Message.builder2;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

/**
 * Sends by sendReply without changing the message.
 */
public class ReplySender extends SenderBase {

    /**
     * @param context 当前上下文
     */
    public ReplySender(Context context) {
        super(context);
    }

    @Override
    public void send(ChatMessage3 message) {
        MethodBeat.i(58557);
        sender.sendReply(message);
        MethodBeat.o(58557);
    }
}
