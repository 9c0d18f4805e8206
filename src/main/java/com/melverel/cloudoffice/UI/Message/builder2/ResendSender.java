package com.melverel.cloudoffice.UI.Message.builder2;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

/**
 * Resends by sendReply; status and time are left as they are.
 */
public class ResendSender extends SenderBase {
    /**
     * @param context 当前上下文
     */
    public ResendSender(Context context) {
        super(context);
    }

    @Override
    public void send(ChatMessage3 message) {
        MethodBeat.i(58606);
        sender.sendReply(message);
        MethodBeat.o(58606);
    }
}
