package com.melverel.cloudoffice.UI.Message.builder2;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

/**
 * Sends a revoke message by the plain sendReply path.
 */
public class RevokeSender extends SenderBase {

    /**
     * @param context 当前上下文
     */
    public RevokeSender(Context context) {
        super(context);
    }

    @Override
    public void send(ChatMessage3 message) {
        MethodBeat.i(58560);
        sender.sendReply(message);
        MethodBeat.o(58560);
    }
}
