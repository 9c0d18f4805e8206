package com.melverel.cloudoffice.UI.Message.builder2;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

/**
 * forced is stored but send does not read it; every message goes through sendReply.
 */
public class ForcedSender extends SenderBase {
    protected boolean forced;
    /**
     * @param context 当前上下文
     */
    public ForcedSender(Context context) {
        super(context);
    }

    public ForcedSender(Context context, boolean forced) {
        this(context);
        this.forced = forced;
    }

    @Override
    public void send(ChatMessage3 message) {
        MethodBeat.i(58575);
        sender.sendReply(message);
        MethodBeat.o(58575);
    }
}
