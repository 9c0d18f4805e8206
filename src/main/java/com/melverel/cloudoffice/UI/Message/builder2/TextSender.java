package com.melverel.cloudoffice.UI.Message.builder2;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

/**
 * Text messages go through sendReply unless a subclass swaps the sender.
 */
public class TextSender extends SenderBase {

    /**
     * @param context 当前上下文
     */
    public TextSender(Context context) {
        super(context);
    }

    @Override
    public void send(ChatMessage3 message) {
        MethodBeat.i(58596);
        sender.sendReply(message);
        MethodBeat.o(58596);
    }
}
