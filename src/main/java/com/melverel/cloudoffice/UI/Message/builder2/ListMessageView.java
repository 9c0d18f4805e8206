package com.melverel.cloudoffice.UI.Message.builder2;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.presenter4.ContactMessageSender;

/**
 * A revoke sender backed by a contact message sender built from type and sourceType.
 */
public class ListMessageView extends RevokeSender {
    public ListMessageView(Context context, int type, int sourceType) {
        super(context);
        MethodBeat.i(58605);
        sender = new ContactMessageSender(context, type, sourceType);
        MethodBeat.o(58605);
    }
}
