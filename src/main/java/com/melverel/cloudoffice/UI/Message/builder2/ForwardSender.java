package com.melverel.cloudoffice.UI.Message.builder2;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

/**
 * Same path as DirectSender: a plain sendReply.
 */
public class ForwardSender extends SenderBase {


    public ForwardSender(Context context) {
        super(context);
    }

    @Override
    public void send(ChatMessage3 message) {
        MethodBeat.i(58549);
        sender.sendReply(message);
        MethodBeat.o(58549);
    }
}
