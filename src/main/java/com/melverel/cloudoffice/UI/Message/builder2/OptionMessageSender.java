package com.melverel.cloudoffice.UI.Message.builder2;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.presenter4.ContactMessageSender;

/**
 * The option message sender of the chat part: sends a chosen option as a text reply of the
 * resume chat through a ContactMessageSender built from type and sourceType.
 */
public class OptionMessageSender extends TextSender {

    public OptionMessageSender(Context context, int type, int sourceType) {
        super(context);
        sender = new ContactMessageSender(context, type, sourceType);
    }
}
