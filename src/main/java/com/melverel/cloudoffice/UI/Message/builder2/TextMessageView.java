package com.melverel.cloudoffice.UI.Message.builder2;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.presenter4.ContactMessageSender;

/**
 * A direct sender whose sending is delegated to a contact message sender built from type and
 * sourceType.
 */
public class TextMessageView extends DirectSender {

    public TextMessageView(Context context, int type, int sourceType) {
        super(context);
        MethodBeat.i(58554);
        sender = new ContactMessageSender(context, type, sourceType);
        MethodBeat.o(58554);
    }
}
