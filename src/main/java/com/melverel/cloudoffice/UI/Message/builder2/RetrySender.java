package com.melverel.cloudoffice.UI.Message.builder2;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

/**
 * Retries by sendReply; the message is passed unchanged.
 */
public class RetrySender extends SenderBase {

    /**
     * @param context 当前上下文
     */
    public RetrySender(Context context) {
        super(context);
    }

    @Override
    public void send(ChatMessage3 message) {
        MethodBeat.i(58597);
        sender.sendReply(message);
        MethodBeat.o(58597);
    }
}
