package com.melverel.cloudoffice.UI.Message.builder2;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

/**
 * Calls sendReplyOption; plain send always passes false.
 */
public class FlaggedSender extends SenderBase {
    /**
     * @param context 当前上下文
     */
    public FlaggedSender(Context context) {
        super(context);
    }

    @Override
    public void send(ChatMessage3 message) {
        MethodBeat.i(58613);
        sendWithFlag(message, false);
        MethodBeat.o(58613);
    }

    /**
     * flag is passed unchanged to sendReplyOption.
     */
    public void sendWithFlag(ChatMessage3 message, boolean flag) {
        MethodBeat.i(58614);
        sender.sendReplyOption(message, flag);
        MethodBeat.o(58614);
    }
}
