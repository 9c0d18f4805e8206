package com.melverel.cloudoffice.UI.Message.builder2;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

/**
 * Passes the message straight to sendReply with no status or time changes.
 */
public class DirectSender extends SenderBase {
    /**
     * 直接发送消息
     *
     * @param context 当前上下文
     */
    public DirectSender(Context context) {
        super(context);
    }

    @Override
    public void send(ChatMessage3 message) {
        MethodBeat.i(58593);
        sender.sendReply(message);
        MethodBeat.o(58593);
    }
}
