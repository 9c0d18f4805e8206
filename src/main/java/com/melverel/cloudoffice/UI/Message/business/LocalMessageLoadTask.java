/*
 * Loads the newest stored messages of the chat set by setContactId and wraps them in a
 * LocalMessageResult.
 */
package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.model.LocalMessageResult;

/**
 * Reads the newest stored messages of a chat.
 */
public class LocalMessageLoadTask extends LocalResultTask<LocalMessageResult> {

    private String contactId;
    private int role;

    public LocalMessageLoadTask(Context context) {
        super(context);
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    @Override
    protected LocalMessageResult run() {
        try {
            return new LocalMessageResult(MessageStore.getInstance().getRecentMessages(contactId, role));
        } catch (RuntimeException e) {
            // A RuntimeException from the store becomes a result built with 0 and the exception's
            // message, the same way as in LocalHistoryTask.
            return new LocalMessageResult(0, e.getMessage());
        }
    }
}
