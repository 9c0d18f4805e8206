package com.melverel.cloudoffice.UI.Message.builder2;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.presenter4.ContactMessageSender;

/**
 * A flagged sender whose sends all go through the reply-option path of a contact message sender.
 */
public class ImageMessageView extends FlaggedSender {

    public ImageMessageView(Context context, int type, int sourceType) {
        super(context);
        MethodBeat.i(58585);
        sender = new ContactMessageSender(context, type, sourceType);
        MethodBeat.o(58585);
    }

    @Override
    public void send(ChatMessage3 message) {
        MethodBeat.i(58586);
        sendWithFlag(message, false);
        MethodBeat.o(58586);
    }

    @Override
    public void sendWithFlag(ChatMessage3 message, boolean background) {
        MethodBeat.i(58587);
        sender.sendReplyOption(message, background);
        MethodBeat.o(58587);
    }
}
