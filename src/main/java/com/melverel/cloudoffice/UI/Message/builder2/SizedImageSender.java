package com.melverel.cloudoffice.UI.Message.builder2;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.presenter4.ContactMessageSender;

/**
 * Text sender whose inner sender is replaced by a ContactMessageSender built with the given width
 * and height.
 */
public class SizedImageSender extends TextSender {

    /**
     * @param context 当前上下文
     */
    public SizedImageSender(Context context, int nWidth, int nHeight) {
        super(context);
        MethodBeat.i(58555);
        // Replaces the MessageSender made by SenderBase, so send goes through the sized sender.
        sender = new ContactMessageSender(context,nWidth,nHeight);
        MethodBeat.o(58555);
    }
}
